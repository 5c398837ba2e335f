package com.pelmenex.data_link.data;

import android.content.Context;

/**
 * Reads the signed-in user's account values from prefs "user_info".
 */
public class GlobalUserDataFetcher {

    private static final String PREFS = "user_info";

    /** The account email, or null when none is stored. */
    public static String getEmail(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("email", null);
    }

    /** The BIA API token, or null when none is stored. */
    public static String getBiaToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("bia_token", null);
    }
}
