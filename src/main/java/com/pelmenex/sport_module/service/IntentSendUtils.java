package com.pelmenex.sport_module.service;

import android.content.Context;
import android.content.Intent;

/**
 * Broadcasts within the app that tell its parts to reload shared data.
 */
public class IntentSendUtils {

    public static final String ACTION_GET_SMS_LIMIT = "com.pelmenex.healthy.action.GET_SMS_LIMIT";

    /**
     * Tells readers of the daily SMS count that today's row has changed.
     */
    public static void sendGetSmsLimit(Context context) {
        context.sendBroadcast(new Intent(ACTION_GET_SMS_LIMIT).setPackage(context.getPackageName()));
    }
}
