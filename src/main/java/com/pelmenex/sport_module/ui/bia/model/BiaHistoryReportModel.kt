package com.pelmenex.sport_module.ui.bia.model

import com.blankj.utilcode.util.LogUtils
import com.pelmenex.data_link.user_pre.UserConfig
import com.pelmenex.data_link.user_pre.UserSubscriptionManager
import com.pelmenex.device_module.common.network.NetFactory
import com.pelmenex.device_module.common.network.callback.MyCallback

import okhttp3.FormBody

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
        NetFactory.getInstance().getClient(object : MyCallback {
            override fun onSuccess(o: Any?) {
                val json = JSONObject(o as String)
                UserSubscriptionManager.setSubscriptionExpirationTime(UserConfig.getInstance().newUID, json.getLong("expirationTime"))
                callback(json.getInt("state"))
            }

            override fun onFail(t: Throwable) {
                LogUtils.e("BIA subscription failed: " + t.message)
            }
        }).post("app/v1/bia/subscription", FormBody.Builder().add("email", email ?: "").build())
    }
}
