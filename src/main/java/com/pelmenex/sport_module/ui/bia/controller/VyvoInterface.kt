/*
 * Declares the Retrofit endpoints that AbstractRequest builds against its base URL. Each posts
 * form-encoded fields, and all but token take the bearer token and Accept header as per-call
 * headers. Methods returning Call are enqueued by request classes with themselves as callback, so
 * results flow through onResponse and onFailure. bia and token return RxJava Observables through
 * the adapter factory AbstractRequest registers, and the caller subscribes to them.
 */
package com.pelmenex.sport_module.ui.bia.controller

import com.pelmenex.sport_module.ui.bia.controller.response.TokenResponse
import com.pelmenex.sport_module.ui.bia.controller.response.anthropometrics.AnthropometricsResponse
import com.pelmenex.sport_module.ui.bia.controller.response.anthropometrics.PutAnthropometricsResponse
import com.pelmenex.sport_module.ui.bia.controller.response.getBia.GetBiaResponse
import com.pelmenex.sport_module.ui.bia.controller.response.idealBia.IdealBiaResponse
import com.pelmenex.sport_module.ui.bia.controller.response.qustionAnswer.GetUserAnswersResponse
import com.pelmenex.sport_module.ui.bia.controller.response.qustionAnswer.PutUserAnswersResponse
import com.pelmenex.sport_module.ui.bia.controller.response.refValuesResponse.RefValuesResponse

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface VyvoInterface {

    /**
     * Sends one question-answer pair, with qid and aid as form fields alongside uid.
     */
    @POST("api/v1/putUserAnswers")
    @FormUrlEncoded
    fun putUserAnswers(@Header("Authorization") authkey: String, @Header("Accept") accept: String, @Field("uid") uid: String, @Field("qid") qid: String, @Field("aid") aid: String): Call<PutUserAnswersResponse>

    @POST("api/v1/getUserAnswers")
    @FormUrlEncoded
    fun answers(@Header("Authorization") authkey: String, @Header("Accept") accept: String, @Field("uid") uid: String): Call<GetUserAnswersResponse>

    @POST("api/v1/getAnthropometrics")
    @FormUrlEncoded
    fun anthropometrics(@Header("Authorization") authkey: String, @Header("Accept") accept: String, @Field("uid") uid: String): Call<AnthropometricsResponse>

    @POST("api/v1/getIdealBia")
    @FormUrlEncoded
    fun idealBia(@Header("Authorization") authkey: String, @Header("Accept") accept: String, @Field("uid") uid: String): Call<IdealBiaResponse>

    /**
     * Returns an Observable, so nothing is sent until something subscribes.
     */
    @POST("api/v1/getBia")
    @FormUrlEncoded
    fun bia(@Header("Authorization") authkey: String, @Header("Accept") accept: String, @Field("uid") uid: String): Observable<GetBiaResponse>

    /**
     * Unlike the others, sends no Authorization header; only username and password go in the form
     * body.
     */
    @POST("api/v1/auth")
    @FormUrlEncoded
    fun token(@Field("username") username: String, @Field("password") password: String): Observable<TokenResponse>

    /**
     * sex is sent as given; RefValueRequest passes "M" or "F".
     */
    @POST("api/v1/getRefValues")
    @FormUrlEncoded
    fun refValues(@Header("Authorization") authkey: String, @Header("Accept") accept: String, @Field("uid") uid: String, @Field("sex") sex: String): Call<RefValuesResponse>

    /**
     * Arguments are positional, so callers must pass the twelve measurements in this field order;
     * PutAnthropometricsRequest's hip parameter fills the hips field.
     */
    @POST("api/v1/putAnthropometrics")
    @FormUrlEncoded
    fun putAnthropometrics(@Header("Authorization") authkey: String,@Header("Accept") accept: String, @Field("uid") uid: String, @Field("waist") waist: String, @Field("hips") hips: String, @Field("chest") chest: String, @Field("neck") neck: String, @Field("arm_r") arm_r: String, @Field("arm_l") arm_l: String, @Field("wrist_r") wrist_r: String, @Field("wrist_l") wrist_l: String, @Field("thigh_r") thigh_r: String, @Field("thigh_l") thigh_l: String, @Field("calf_r") calf_r: String, @Field("calf_l") calf_l: String): Call<PutAnthropometricsResponse>

    /**
     * Returns the raw ResponseBody, so Jackson does not parse the reply and the caller reads it
     * itself.
     */
    @POST("api/v1/putBia")
    @FormUrlEncoded
    fun putBia(@Header("Authorization") authkey:String, @Header("Accept") accept: String, @Field("uid") uid:String, @Field("sex") sex:String, @Field("age") age:String, @Field("h") h:String, @Field("w") w:String, @Field("devtype") devtype: String, @Field("r") r:String, @Field("x") x:String): Call<ResponseBody>
}
