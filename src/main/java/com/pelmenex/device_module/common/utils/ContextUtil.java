package com.pelmenex.device_module.common.utils;

import android.app.Application;

/**
 * App-wide state for static code: the Application (set at start) and foreground/firmware flags.
 */
public class ContextUtil {

    public static Application app;
    /** True while no activity of the app is in the foreground. */
    public static boolean isBackground = true;
    /** True while a firmware upgrade of the band is running. */
    public static boolean isFirmwareUp;
}
