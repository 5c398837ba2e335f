package com.pelmenex.healthy;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmenex.data_link.eventbus.FcmMeasurementRemindEvent;
import com.pelmenex.data_link.eventbus.FcmSubscriptionRemindEvent;
import com.pelmenex.data_link.eventbus.FcmSyncDataRemindEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher screen. It shows the alarm a push carried, from a notification tap ("key") or from
 * the sticky FcmReceiveEvent, and the reminders that the time-tick receiver asks for.
 */
public class MainActivity extends AppCompatActivity {

    /** One dialog per reminder text, so repeated reminders do not stack. */
    private final Map<Integer, AlertDialog> reminderDialogs = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Before register: the tapped message's sticky event must be dropped before it is delivered.
        handleKey(getIntent());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleKey(intent);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A notification tap carries the message as "key"; the same message's sticky event is then
     * dropped so that it does not show a second time.
     */
    private void handleKey(Intent intent) {
        String key = intent.getStringExtra("key");
        if (key == null) {
            return;
        }
        intent.removeExtra("key");
        FcmReceiveEvent sticky = EventBus.getDefault().getStickyEvent(FcmReceiveEvent.class);
        if (sticky != null && key.equals(sticky.getData())) {
            EventBus.getDefault().removeStickyEvent(sticky);
        }
        FcmReceiveHandler.receiveFcmMessage(this, key);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFcmReceiveEvent(FcmReceiveEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        FcmReceiveHandler.receiveFcmMessage(this, event.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeasurementRemind(FcmMeasurementRemindEvent event) {
        showReminder(R.string.remind_measurement);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscriptionRemind(FcmSubscriptionRemindEvent event) {
        showReminder(R.string.remind_subscription);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncDataRemind(FcmSyncDataRemindEvent event) {
        showReminder(R.string.remind_sync_data);
    }

    private void showReminder(int messageId) {
        AlertDialog dialog = reminderDialogs.get(messageId);
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new AlertDialog.Builder(this)
                .setMessage(messageId)
                .setPositiveButton(R.string.ok, null)
                .show();
        reminderDialogs.put(messageId, dialog);
    }
}
