/*
 * Reports which build variant is running by reading an integer resource on each call, and resolves
 * the server base URL from the default shared preferences.
 */
package com.pelmenex.data_link.utils;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.pelmenex.device_module.common.utils.ContextUtil;
import com.pelmenex.healthy.R;

/**
 * Build variant (resource R.integer.app_variant: 1 = vfit, 2 = VYVO) and the server address setting.
 */
public class AppConfigUtil {

    private static final int VARIANT_VFIT = 1;
    private static final int VARIANT_VYVO = 2;

    public static boolean isVfit() {
        return variant() == VARIANT_VFIT;
    }

    public static boolean isVYVO() {
        return variant() == VARIANT_VYVO;
    }

    /**
     * The "server_address" setting ending with "/" when set and non-empty, else defaultAddress.
     */
    public static String getServerAddress(Context context, String defaultAddress) {
        if (context == null) {
            return defaultAddress;
        }
        String address = PreferenceManager.getDefaultSharedPreferences(context).getString("server_address", null);
        if (TextUtils.isEmpty(address)) {
            return defaultAddress;
        }
        return address.endsWith("/") ? address : address + "/";
    }

    /**
     * Needs ContextUtil.app to be set first, or this throws; a resource value other than 1 or 2
     * makes isVfit and isVYVO both false.
     */
    private static int variant() {
        return ContextUtil.app.getResources().getInteger(R.integer.app_variant);
    }
}
