package com.pelmenex.data_link.user_pre;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmenex.device_module.common.utils.ContextUtil;

/**
 * The signed-in user's uid and country, read from prefs "user_info".
 */
public class UserConfig {

    private static final UserConfig INSTANCE = new UserConfig();

    public static UserConfig getInstance() {
        return INSTANCE;
    }

    /** The user's uid, 0 when none is stored. */
    public int getNewUID() {
        return prefs().getInt("uid", 0);
    }

    /** The user's country code, or null. */
    public String getCountry() {
        return prefs().getString("country", null);
    }

    private SharedPreferences prefs() {
        return ContextUtil.app.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }
}
