/*
 * Robolectric creates the manifest's application before the test body runs, so
 * HealthyApplication.onCreate has already registered its receivers. The test looks for an
 * AlarmReceiver listening for ACTION_TIME_TICK. It then takes MainActivity through setup() and
 * reads its welcome text.
 */
package com.pelmenex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;


import com.pelmenex.healthy.fcm.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startRegistersTheTimeTickReceiverAndShowsMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // Fails if the manifest names another application class, since every check below depends
        // on its onCreate.
        assertTrue(app instanceof HealthyApplication);
        boolean tickReceiver = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            // Using |= keeps the flag true once any registered receiver matches, whatever order
            // the receivers were registered in.
            tickReceiver |= wrapper.getBroadcastReceiver() instanceof AlarmReceiver
                    && wrapper.getIntentFilter().hasAction(Intent.ACTION_TIME_TICK);
        }
        assertTrue(tickReceiver);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(activity.getString(R.string.main_welcome),
                ((TextView) activity.findViewById(R.id.tv_welcome)).getText().toString());
        // onDestroy unregisters the activity from the process-wide EventBus, so it does not stay
        // subscribed into later tests.
        controller.destroy();
    }
}
