/*
 * Drives FcmService.onMessageReceived with hand-built RemoteMessage bundles and checks what
 * follows. The expected results are a posted notification whose tap intent opens MainActivity with
 * the message JSON under "key", a sticky FcmReceiveEvent carrying the same JSON, and the guardian
 * or SOS dialog that MainActivity shows from either path. Every test starts on a fresh EventBus
 * with uid 7 in the user_info preferences. push and start idle the main looper so that posted work
 * has run before the assertions, and latest and line read back the newest shown dialog.
 */
package com.pelmenex.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.pelmenex.data_link.GuardianDialog;
import com.pelmenex.data_link.SosDialog;
import com.pelmenex.data_link.setting.FcmSendMsgInfo;
import com.pelmenex.device_module.common.sql.TB_af_result;
import com.pelmenex.device_module.common.utils.JsonUtils;
import com.pelmenex.lib_common.date.DateUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FcmPushTest {
    /**
     * Guardian payload; the raw spo2 of 975 is expected to appear as "97.5%" in the dialog.
     */
    private static final String VITALS = "{\"hr\":72,\"spo2\":975,\"sbp\":120,\"dbp\":80,\"br\":16}";
    /**
     * SOS payload whose coordinates the dialog is expected to show as "22.5, 114.1".
     */
    private static final String PLACE = "{\"lat\":22.5,\"lon\":114.1}";

    private Application app;
    private FcmService service;
    /**
     * Every controller made by start, so tearDown can destroy it; a test that destroys one itself
     * removes it here first.
     */
    private final List<ActivityController<MainActivity>> activities = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A fresh bus: MainActivities other tests left running would still be subscribed.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static instance null, EventBus.getDefault() builds a new bus, so sticky events
        // from earlier tests are gone too.
        bus.set(null, null);
        app = RuntimeEnvironment.getApplication();
        // uid 7 is the signed-in user the AF test relies on; commit writes synchronously, so the
        // value is there before the service runs.
        app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putInt("uid", 7).commit();
        // Creates the service and runs its onCreate, ready for direct onMessageReceived calls.
        service = Robolectric.setupService(FcmService.class);
    }

    @After
    public void tearDown() {
        for (ActivityController<MainActivity> c : activities) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void guardianPushPostsNotificationOpeningMainActivityAndStickyEvent() {
        push("Guardian report", "2", VITALS);

        Notification n = onlyNotification();
        assertEquals("Guardian report", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Tap to see", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The tap extra is the message serialized as FcmSendMsgInfo; spo2 stays raw (975) there
        // and is only scaled for display.
        FcmSendMsgInfo info = JsonUtils.fromJson(tap.getStringExtra("key"), FcmSendMsgInfo.class);
        assertEquals(2, info.getType());
        assertEquals("Anna", info.getFro());
        assertEquals(975, info.getGuardian().getSpo2());

        // The sticky event carries the same JSON string as the tap extra, under the key "FCM".
        FcmReceiveEvent event = EventBus.getDefault().getStickyEvent(FcmReceiveEvent.class);
        assertEquals("FCM", event.getKey());
        assertEquals(tap.getStringExtra("key"), event.getData());
    }

    @Test
    public void notificationTapAndStickyEventShowTheAlarmInMainActivity() {
        push("Guardian report", "2", VITALS);
        Intent tap = shadowOf(onlyNotification().contentIntent).getSavedIntent();

        // Cold start from the tap: the dialog shows once, and the same message's sticky event is gone.
        ActivityController<MainActivity> main = start(new Intent(tap));
        GuardianDialog guardian = latest(GuardianDialog.class);
        assertEquals("Blood pressure: 120/80 mmHg", line(guardian, R.id.tv_bp));
        assertEquals("Blood oxygen: 97.5%", line(guardian, R.id.tv_spo2));
        assertEquals("Breathing rate: 16 per minute", line(guardian, R.id.tv_br));
        assertEquals("Heart rate: 72 bpm", line(guardian, R.id.tv_hr));
        assertEquals("Sent by: Anna", line(guardian, R.id.tv_person));
        // No AF rows exist in this test, so the heart-rhythm line stays hidden.
        assertNull(line(guardian, R.id.tv_af));
        // Exactly one dialog shows, although both the tap extra and the sticky event carry the
        // same message.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNull(EventBus.getDefault().getStickyEvent(FcmReceiveEvent.class));

        // A tap while MainActivity is on top arrives through onNewIntent.
        guardian.dismiss();
        // newIntent delivers the tap through onNewIntent; idle runs whatever that posted to the
        // main looper.
        main.newIntent(new Intent(tap));
        idle();
        GuardianDialog again = latest(GuardianDialog.class);
        // A new dialog instance is expected, not the dismissed one shown again.
        assertTrue(again != guardian && again.isShowing());
        assertEquals("Heart rate: 72 bpm", line(again, R.id.tv_hr));

        // An SOS pushed while no MainActivity listens is shown when it starts without "key".
        activities.remove(main.pause().stop().destroy());
        // With no MainActivity running, the sticky event is left for the next MainActivity to pick
        // up at start.
        push("SOS", "1", PLACE);
        start(new Intent(app, MainActivity.class));
        SosDialog sos = latest(SosDialog.class);
        assertEquals("SOS alert", line(sos, R.id.tv_title));
        assertEquals("22.5, 114.1", line(sos, R.id.tv_message));
        assertEquals("Sent by: Anna", line(sos, R.id.tv_person));
        assertNull(EventBus.getDefault().getStickyEvent(FcmReceiveEvent.class));
    }

    @Test
    public void spo2AboveHundredIsTenthsAndZeroReadingsAreHidden() {
        start(new Intent(app, MainActivity.class));

        push("r", "2", "{\"hr\":0,\"spo2\":100,\"sbp\":120,\"dbp\":0,\"br\":0}");
        GuardianDialog first = latest(GuardianDialog.class);
        assertEquals("Blood oxygen: 100%", line(first, R.id.tv_spo2));
        assertNull(line(first, R.id.tv_bp));
        assertNull(line(first, R.id.tv_hr));
        assertNull(line(first, R.id.tv_br));

        push("r", "2", "{\"hr\":60,\"spo2\":101,\"sbp\":0,\"dbp\":80,\"br\":0}");
        GuardianDialog second = latest(GuardianDialog.class);
        // Each new guardian push replaces the dialog already showing.
        assertFalse(first.isShowing());
        assertEquals("Blood oxygen: 10.1%", line(second, R.id.tv_spo2));
        assertNull(line(second, R.id.tv_bp));
        assertEquals("Heart rate: 60 bpm", line(second, R.id.tv_hr));

        push("r", "2", "{\"hr\":0,\"spo2\":0,\"sbp\":0,\"dbp\":0,\"br\":0}");
        GuardianDialog empty = latest(GuardianDialog.class);
        assertNull(line(empty, R.id.tv_spo2));
        // Even with every reading zero, the dialog still shows the sender line.
        assertEquals("Sent by: Anna", line(empty, R.id.tv_person));
    }

    @Test
    public void afLineOnlyForTodaysResultOneOfTheSignedInUser() {
        String today = new DateUtil().getSyyyyMMddDate();
        // uid 7 has result 2 today and result 1 yesterday, and uid 8 has result 1 today; only the
        // uid 8 case is expected to show the AF line.
        saveAf("7", today, 2);
        // Yesterday is computed as 86,400,000 ms before now.
        saveAf("7", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 86400000L)), 1);
        saveAf("8", today, 1);
        start(new Intent(app, MainActivity.class));

        push("r", "2", VITALS);
        assertNull(line(latest(GuardianDialog.class), R.id.tv_af));

        app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putInt("uid", 8).commit();
        push("r", "2", VITALS);
        assertEquals("Heart rhythm: Signs of atrial fibrillation", line(latest(GuardianDialog.class), R.id.tv_af));
    }

    @Test
    public void badTypeOrMissingNotificationPostsNothing() {
        // "x" is not a number; 0 and 4 are outside the handled types 1 to 3; the next push has no
        // type at all.
        push("t", "x", PLACE);
        push("t", "0", PLACE);
        push("t", "4", PLACE);
        push("t", null, PLACE);
        // Valid types without the notification part post nothing either.
        push(null, "1", PLACE);
        push(null, "2", VITALS);
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        assertNull(EventBus.getDefault().getStickyEvent(FcmReceiveEvent.class));
    }

    @Test
    public void fallShowsFallTitleAndReplacesTheSosDialog() {
        start(new Intent(app, MainActivity.class));
        push("SOS", "1", PLACE);
        SosDialog sos = latest(SosDialog.class);
        assertEquals("SOS alert", line(sos, R.id.tv_title));

        // Type 3 is a fall; negative coordinates are expected to be shown unchanged.
        push("Fall", "3", "{\"lat\":-33.9,\"lon\":18.4}");
        SosDialog fall = latest(SosDialog.class);
        assertFalse(sos.isShowing());
        assertTrue(fall.isShowing());
        assertEquals("Fall alert", line(fall, R.id.tv_title));
        assertEquals("-33.9, 18.4", line(fall, R.id.tv_message));
    }

    /** A push as FCM hands it over; title null leaves out the notification part. */
    private void push(String title, String type, String data) {
        Bundle b = new Bundle();
        if (title != null) {
            // "gcm.n.e" set to "1" marks the bundle as carrying a notification part, so
            // RemoteMessage exposes this title and body.
            b.putString("gcm.n.e", "1");
            b.putString("gcm.n.title", title);
            b.putString("gcm.n.body", "Tap to see");
        }
        b.putString("fro", "Anna");
        if (type != null) {
            b.putString("type", type);
        }
        b.putString("data", data);
        // Called directly on the service set up in setUp; no FCM connection is involved.
        service.onMessageReceived(new RemoteMessage(b));
        idle();
    }

    private ActivityController<MainActivity> start(Intent intent) {
        // setup runs create, start, resume and makes the window visible, so the activity can show
        // dialogs at once.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activities.add(c);
        idle();
        return c;
    }

    private Notification onlyNotification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static <T extends Dialog> T latest(Class<T> type) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails unless the newest dialog is of the requested type and still showing.
        assertTrue(type.isInstance(d) && d.isShowing());
        return type.cast(d);
    }

    /** The text of a dialog line, or null when the line is hidden. */
    private static String line(Dialog d, int id) {
        TextView v = d.findViewById(id);
        // A hidden line is any visibility other than VISIBLE (GONE or INVISIBLE); an id missing
        // from the dialog would throw here.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
    }

    private static void saveAf(String uid, String date, int result) {
        TB_af_result r = new TB_af_result();
        r.setUid(uid);
        r.setRecord_date(date);
        r.setAf_ai_result(result);
        assertTrue(r.save());
    }

    private static void idle() {
        // Runs the tasks queued on the main looper that are due now, including dialogs posted from
        // handlers.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
