package com.pelmenex.sport_module.ui.bia.model

import android.os.Handler
import android.os.Looper

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.pelmenex.data_link.user_pre.UserConfig
import com.pelmenex.data_link.user_pre.UserSubscriptionManager
import com.pelmenex.data_link.utils.AppConfigUtil
import com.pelmenex.device_module.common.network.NetFactory

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

/**
 * The user's BIA subscription as the app server knows it.
 */
object BiaHistoryReportModel {

    /**
     * Asks the app server for the email's subscription, stores its expiration (seconds) for
     * UserSubscriptionManager and calls back on the main thread with the SubscriptionEnum state.
     * A failed call is only logged.
     */
    fun fetchBIASubscription(email: String?, callback: (Int) -> Unit) {
        val request = Request.Builder()
            .url(AppConfigUtil.getServerAddress(Utils.getApp(), NetFactory.APP_SERVER) + "app/v1/bia/subscription")
            .post(FormBody.Builder().add("email", email ?: "").build())
            .build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.e("BIA subscription failed: " + e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { if (it.isSuccessful) it.body!!.string() else null }
                if (body == null) {
                    LogUtils.e("BIA subscription failed: HTTP " + response.code)
                    return
                }
                val json = JSONObject(body)
                UserSubscriptionManager.setSubscriptionExpirationTime(UserConfig.getInstance().newUID, json.getLong("expirationTime"))
                val state = json.getInt("state")
                Handler(Looper.getMainLooper()).post { callback(state) }
            }
        })
    }
}
