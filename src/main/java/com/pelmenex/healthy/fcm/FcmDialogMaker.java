/*
 * Turns reminder requests into EventBus events, one event type per reminder, so callers need no
 * activity reference. MainActivity's subscribers show the dialog on the main thread.
 */
package com.pelmenex.healthy.fcm;

import com.pelmenex.data_link.eventbus.FcmMeasurementRemindEvent;
import com.pelmenex.data_link.eventbus.FcmSubscriptionRemindEvent;
import com.pelmenex.data_link.eventbus.FcmSyncDataRemindEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks the screen on top for a reminder dialog by posting its event; MainActivity shows it.
 */
public class FcmDialogMaker {

    private static final FcmDialogMaker INSTANCE = new FcmDialogMaker();

    public static FcmDialogMaker getInstance() {
        return INSTANCE;
    }

    /**
     * A plain post, not a sticky one: a reminder posted while no MainActivity is registered is
     * dropped, not delivered later.
     */
    public void showMeasurementRemindDialog() {
        EventBus.getDefault().post(new FcmMeasurementRemindEvent());
    }

    public void showSubscriptionRemindDialog() {
        EventBus.getDefault().post(new FcmSubscriptionRemindEvent());
    }

    public void showSyncDataRemindDialog() {
        EventBus.getDefault().post(new FcmSyncDataRemindEvent());
    }
}
