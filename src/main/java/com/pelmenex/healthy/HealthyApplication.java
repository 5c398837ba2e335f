/*
 * Prepares the process before any screen runs. It initialises the utility library and LitePal,
 * then publishes the application through ContextUtil. It keeps ContextUtil.isBackground in step
 * with how many activities are started. It registers AlarmReceiver for the minute tick.
 * WorkManager takes its configuration from getWorkManagerConfiguration.
 */
package com.pelmenex.healthy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.blankj.utilcode.util.Utils;
import com.pelmenex.device_module.common.utils.ContextUtil;
import com.pelmenex.healthy.fcm.AlarmReceiver;

import org.litepal.LitePal;

/**
 * The app's start: sets up the shared utilities and the database, tracks whether any screen is
 * started, and registers the time-tick receiver. WorkManager starts on demand from this class.
 */
public class HealthyApplication extends Application implements Configuration.Provider {

    /**
     * Number of activities between onStart and onStop. Lifecycle callbacks run on the main thread,
     * so a plain int is enough.
     */
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        LitePal.initialize(this);
        // DeviceUtils.localDeviceSetting and L.file test this for null; before this line they fall
        // back to defaults or do nothing.
        ContextUtil.app = this;
        // The process counts as in the background until the first activity starts.
        ContextUtil.isBackground = true;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // During a switch from screen A to screen B, the starts and stops arrive as A
                // started, B started, A stopped. The count goes 1, 2, 1, so isBackground stays
                // false.
                startedActivities++;
                ContextUtil.isBackground = false;
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // The app counts as in the background again only when the last started activity
                // stops and the count reaches 0.
                if (--startedActivities == 0) {
                    ContextUtil.isBackground = true;
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
        // ACTION_TIME_TICK reaches only receivers registered at run time.
        registerReceiver(new AlarmReceiver(), AlarmReceiver.Companion.getIntentFilter());
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // A default Configuration with no custom settings.
        return new Configuration.Builder().build();
    }
}
