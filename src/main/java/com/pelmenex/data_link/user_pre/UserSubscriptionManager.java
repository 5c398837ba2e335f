package com.pelmenex.data_link.user_pre;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmenex.device_module.common.utils.ContextUtil;

/**
 * Stores each user's BIA subscription expiration time, in seconds, in prefs "user_info".
 */
public class UserSubscriptionManager {

    /** Seconds since the epoch, 0 when unknown. */
    public static long getSubscriptionExpirationTime(int uid) {
        return prefs().getLong(key(uid), 0L);
    }

    public static void setSubscriptionExpirationTime(int uid, long seconds) {
        prefs().edit().putLong(key(uid), seconds).apply();
    }

    private static String key(int uid) {
        return "subscription_expiration_" + uid;
    }

    private static SharedPreferences prefs() {
        return ContextUtil.app.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }
}
