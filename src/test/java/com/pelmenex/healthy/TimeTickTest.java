/*
 * Exercises ACTION_TIME_TICK handling by setting the default time zone so that local time reads a
 * chosen hh:mm, broadcasting one tick, and reading back the reminder dialog MainActivity shows. A
 * MockWebServer stands in for the configured server address, and BandStandIn records band writes
 * for the background sync case. setUp clears BandStandIn, sticky events and WorkManager's static
 * instance, so each test starts with no enqueued work. The subscription tests poll the stored
 * expiration until the server answer has been handled. UploadWorker is also built directly to
 * check retry versus success and which TB_sms_limit rows get marked as uploaded.
 */
package com.pelmenex.healthy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.pelmenex.band.BandStandIn;
import com.pelmenex.data_link.TB_sms_limit;
import com.pelmenex.data_link.user_pre.UserSubscriptionManager;
import com.pelmenex.device_module.common.Bluetooth.BluetoothOperation;
import com.pelmenex.device_module.common.utils.ContextUtil;
import com.pelmenex.sport_module.work.UploadWorker;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The time-tick receiver's reminders (shown by MainActivity), the background band sync with
 * the unique upload work, and the upload worker.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeTickTest {

    /**
     * Unique work name whose state the sync test inspects.
     */
    private static final String WORK = "UploadAndDownloadWork";
    /**
     * Seconds in a day; subscription expirations are in epoch seconds, and tick multiplies by 1000
     * for milliseconds.
     */
    private static final long DAY = 24 * 3600;

    /**
     * Captured before any tick changes the default zone, so tearDown can restore it.
     */
    private final TimeZone originalZone = TimeZone.getDefault();
    private Application app;
    private MockWebServer server;
    private ActivityController<MainActivity> main;
    /**
     * Set by toBackground so tearDown does not pause and stop MainActivity a second time.
     */
    private boolean mainStopped;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        server.start();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("server_address", server.url("/").toString()).commit();
        userInfo().putInt("uid", 7).putString("email", "ann@example.com").commit();
        // Clears BandStandIn's static state (connection, running sync, recorded writes) left over
        // from earlier tests.
        BandStandIn.disconnect();
        BandStandIn.endSync();
        BandStandIn.takeWrites();
        EventBus.getDefault().removeAllStickyEvents();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // WorkManager's singleton outlives the test's Application: drop it so that it starts on
        // demand again from this test's HealthyApplication (Configuration.Provider).
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @After
    public void tearDown() throws Exception {
        if (!mainStopped) {
            // Only pause and stop when toBackground has not already done so.
            main.pause().stop();
        }
        main.destroy();
        BandStandIn.disconnect();
        BandStandIn.endSync();
        BandStandIn.takeWrites();
        // Puts the static background flag back to true, so the value set during this test does not
        // carry over.
        ContextUtil.isBackground = true;
        TimeZone.setDefault(originalZone);
        server.shutdown();
    }

    @Test
    public void tickAtTenShowsTheMeasurementReminder() throws Exception {
        tick(10, 0);
        assertEquals(app.getString(R.string.remind_measurement), takeReminder());
    }

    @Test
    public void measurementReminderOnlyAtTenAndNotForJapanOrTaiwan() throws Exception {
        // 10:01 is off the hour, so no reminder; then JP and TW users get none even at 10:00.
        tick(10, 1);
        assertNull(takeReminder());
        for (String country : new String[]{"JP", "TW"}) {
            userInfo().putString("country", country).commit();
            tick(10, 0);
            assertNull(country, takeReminder());
        }
        userInfo().putString("country", "DE").commit();
        tick(10, 0);
        assertEquals(app.getString(R.string.remind_measurement), takeReminder());
    }

    @Test
    public void subscriptionReminderOnlyWhenExpiringWithinFiveDays() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // Expected: a reminder only for state 2 with expiry within five days; 6 days ahead, state
        // 3 and state 1 give none.
        assertNull(subscriptionTick(2, now + 6 * DAY));
        assertNull(subscriptionTick(3, now + DAY));
        assertNull(subscriptionTick(1, now + DAY));
        assertEquals(app.getString(R.string.remind_subscription), subscriptionTick(2, now + 4 * DAY));
    }

    @Test
    public void syncReminderOnTheHourAndBackgroundSyncFiveMinutesLater() throws Exception {
        frequency(3600);
        BandStandIn.connect(BluetoothOperation.PROTOCOL_PROTOBUF, false);
        // With a frequency of 3600 s, the full hour brings the sync reminder.
        tick(14, 0);
        assertEquals(app.getString(R.string.remind_sync_data), takeReminder());

        tick(14, 5); // MainActivity is on screen: no sync, no upload
        assertTrue(BandStandIn.takeWrites().isEmpty());
        assertTrue(uploadWork().isEmpty());

        toBackground();
        tick(14, 5);
        tick(14, 5); // the first sync is still running; KEEP keeps the first work
        tick(14, 5);
        List<byte[]> writes = BandStandIn.takeWrites();
        assertEquals(1, writes.size());
        // Exactly one write is expected from the three ticks, with this two-byte value.
        assertArrayEquals(new byte[]{0x04, 0}, writes.get(0));
        List<WorkInfo> work = uploadWork();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        // At 14:05, no reminder dialog accompanies the background sync.
        assertNull(takeReminder());
    }

    @Test
    public void frequencyZeroNeitherRemindsNorSyncs() throws Exception {
        // A frequency of zero is expected to suppress both the reminder and the sync.
        frequency(0);
        BandStandIn.connect(BluetoothOperation.PROTOCOL_PROTOBUF, false);
        toBackground();
        tick(14, 0);
        tick(14, 5);
        assertNull(takeReminder());
        assertTrue(BandStandIn.takeWrites().isEmpty());
        assertTrue(uploadWork().isEmpty());
    }

    @Test
    public void workerUploadsPendingRowsAndMarksThemOnlyOnSuccess() throws Exception {
        row("7", "2024-05-01", 3, 0);
        row("7", "2024-05-02", 1, 0);
        // The 2024-04-30 row is already uploaded, so only the first two are pending.
        row("7", "2024-04-30", 9, 1);

        server.enqueue(new MockResponse().setResponseCode(500));
        // A 500 answer is expected to give retry and leave both pending rows unmarked.
        assertEquals(ListenableWorker.Result.retry(), newWorker().doWork());
        assertEquals(2, pendingRows());

        server.enqueue(new MockResponse().setBody("{}"));
        assertEquals(ListenableWorker.Result.success(), newWorker().doWork());
        // Discards the request of the failed attempt, so the next one is the successful upload.
        server.takeRequest(5, TimeUnit.SECONDS); // the failed upload
        RecordedRequest upload = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", upload.getMethod());
        assertEquals("/app/v1/upload/smsLimit", upload.getPath());
        String body = upload.getBody().readUtf8();
        assertTrue(body, body.contains("2024-05-01") && body.contains("2024-05-02") && !body.contains("2024-04-30"));
        assertEquals(0, pendingRows());
        // Three rows are marked uploaded: the two just sent plus the one uploaded before.
        assertEquals(3, DataSupport.where("isUpload = 1").find(TB_sms_limit.class).size());
    }

    private void toBackground() {
        main.pause().stop();
        mainStopped = true;
        // Stopping the only activity is expected to set the background flag.
        assertTrue(ContextUtil.isBackground);
    }

    /** Sets local time to hh:mm, delivers one ACTION_TIME_TICK and runs what it posted. */
    private void tick(int hour, int minute) throws InterruptedException {
        long now = System.currentTimeMillis();
        // In the last 5 s of a minute, sleep until 10 ms past the next minute, so the minute
        // cannot roll over between computing the offset and the broadcast; now then sits on the
        // boundary.
        if (now % 60000 > 55000) {
            now += 60000 - now % 60000;
            Thread.sleep(now - System.currentTimeMillis() + 10);
        }
        // The target time of day minus the current UTC time of day, keeping the current seconds:
        // UTC 03:20:30 with a target of 10:00 gives 36,000,000 − 12,030,000 + 30,000 = 24,000,000
        // ms, so local time is 10:00:30.
        long offset = (hour * 60L + minute) * 60000 - (now % (DAY * 1000)) + now % 60000;
        // Folds the offset into −12 h to +12 h: a target of 10:00 at UTC 23:00 gives −13 h, which
        // becomes +11 h, so local time is 10:00 the next day.
        offset = Math.floorMod(offset + 12 * 3600000L, DAY * 1000) - 12 * 3600000L;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks at 15:00 with the server answering state/expiration and returns the reminder shown. */
    private String subscriptionTick(int state, long expiration) throws Exception {
        // Enqueued before the tick, so the subscription request sent during the tick gets this
        // answer.
        server.enqueue(new MockResponse().setBody("{\"state\":" + state + ",\"expirationTime\":" + expiration + "}"));
        tick(15, 0);
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/app/v1/bia/subscription", request.getPath());
        // The email is sent form-encoded, with @ escaped as %40.
        assertEquals("email=ann%40example.com", request.getBody().readUtf8());
        // Waits at most 5 s; if the expiration never matches, the reminder is read anyway.
        long end = System.currentTimeMillis() + 5000;
        // the answer is handled on the main looper: the expiration is stored, then the state called back
        while (UserSubscriptionManager.getSubscriptionExpirationTime(7) != expiration
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return takeReminder();
    }

    /** The message of the reminder dialog now showing (then dismissed), or null. */
    private String takeReminder() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Dismissed so the next takeReminder does not read this same dialog again.
        dialog.dismiss();
        return text;
    }

    private List<WorkInfo> uploadWork() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(WORK).get(5, TimeUnit.SECONDS);
    }

    private UploadWorker newWorker() {
        // Built by hand with a random id, no input data and its own single-thread executor; the
        // null collaborators are not needed by doWork in these tests.
        return new UploadWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null));
    }

    private android.content.SharedPreferences.Editor userInfo() {
        return app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
    }

    private void frequency(int seconds) {
        // Sync frequency in seconds, stored in device_setting; the tests use 3600 and 0.
        app.getSharedPreferences("device_setting", Context.MODE_PRIVATE).edit().putInt("frequency", seconds).commit();
    }

    private void row(String uid, String ymd, int count, int isUpload) {
        TB_sms_limit row = new TB_sms_limit();
        row.setUid(uid);
        row.setYmd(ymd);
        row.setCount(count);
        row.setIsUpload(isUpload);
        assertTrue(row.save());
    }

    private int pendingRows() {
        return DataSupport.where("isUpload = 0").find(TB_sms_limit.class).size();
    }
}
