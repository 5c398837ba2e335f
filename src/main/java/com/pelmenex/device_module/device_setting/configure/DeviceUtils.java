/*
 * Builds a DeviceSetting whose frequency comes from the private "device_setting" preferences under
 * the key "frequency".
 */
package com.pelmenex.device_module.device_setting.configure;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmenex.device_module.common.utils.ContextUtil;

/**
 * Reads the band settings from prefs "device_setting".
 */
public class DeviceUtils {

    public static DeviceSetting localDeviceSetting() {
        DeviceSetting setting = new DeviceSetting();
        // Until ContextUtil.app is set, the setting is returned as newly constructed. A missing
        // "frequency" key reads as 0.
        if (ContextUtil.app != null) {
            SharedPreferences sp = ContextUtil.app.getSharedPreferences("device_setting", Context.MODE_PRIVATE);
            setting.setFrequency(sp.getInt("frequency", 0));
        }
        return setting;
    }
}
