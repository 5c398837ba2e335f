package com.pelmenex.sport_module.ui.bia.controller

import android.content.Context
import android.util.Log

import com.pelmenex.data_link.data.GlobalUserDataFetcher
import com.pelmenex.data_link.utils.AppConfigUtil
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Abstract Request, In order to call api's, request should be defined in extended classes
 *
 */
abstract class AbstractRequest<T>(context: Context, responsehandler: ProcessResponseInterface<T>?) :  Callback<T> {

    protected var vyvoInterface: VyvoInterface
    private var baseUrl = AppConfigUtil.getServerAddress(context, "https://apiconnectors.example/")
    /**
     * Built once when the request is constructed, so a token stored later is not seen by this
     * instance.
     */
    val token=  "Bearer ${GlobalUserDataFetcher.getBiaToken(context)}"
    protected var context: Context
    private val responsehandler: ProcessResponseInterface<T>?
    val json=  "application/json"
    val uid = "USER_ID_PLACEHOLDER"

    /**
     * When response successful, response body is passed to processResponse
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Only a successful body reaches processResponse. For a non-2xx status Retrofit leaves
        // body() null, so the error handler gets the error body's text.
        if (response.isSuccessful) {
            Log.e("my_response", "  ok")
            processResponse(response.body())
        } else {
            Log.e("my_response", "  ok alla")
            responsehandler?.processResponseError(response.errorBody()?.string())
        }
        Log.e("my_response", response.body().toString())
    }

    /**
     * When response fails, method fired
     */
    override fun onFailure(call: Call<T>, t: Throwable?) {
        Log.e("my_response", t!!.message + "  poe")
        // A transport failure reaches the error handler with its cause.
        responsehandler?.processResponseError(t)
    }

    /**
     * Null bodies are dropped here, so the handler's processResponse never receives null.
     */
    private fun processResponse(response: T?) {      //Any type can be send to processResponse method
        if (response != null) {
            responsehandler?.processResponse(response)
        }
    }

    /**
     * Construct service interface
     */
    init {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        // keep the bearer token out of the logs
        interceptor.redactHeader("Authorization")
        // Each request instance builds its own client, with 300-second connect and read timeouts.
        // The RxJava2 adapter lets the interface return Observable as well as Call.
        vyvoInterface = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClient.Builder()
                        .addNetworkInterceptor(interceptor)
                        .connectTimeout(300, TimeUnit.SECONDS)
                        .readTimeout(300, TimeUnit.SECONDS)
                        .build())
                .addConverterFactory(JacksonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(VyvoInterface::class.java)

        this.context = context
        this.responsehandler = responsehandler
    }
}
