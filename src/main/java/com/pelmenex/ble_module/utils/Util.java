package com.pelmenex.ble_module.utils;

import java.util.TimeZone;

/**
 * Small device helpers for the band code.
 */
public class Util {

    /** The device's current UTC offset in hours, e.g. 8.0 or 5.5. */
    public static float getTimeZone() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000f;
    }
}
