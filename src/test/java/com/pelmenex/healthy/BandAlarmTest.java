package com.pelmenex.healthy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.pelmenex.band.BandStandIn;
import com.pelmenex.data_link.TB_sms_limit;
import com.pelmenex.device_module.common.Bluetooth.BluetoothOperation;
import com.pelmenex.device_module.common.sql.TB_af_result;
import com.pelmenex.device_module.common.sql.TB_sos_person_info;
import com.pelmenex.lib_common.date.DateUtil;
import com.pelmenex.my_module.data.UserInfoEntity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Alarms the band reports (SOS, fall, vitals) are acknowledged to the band and forwarded to
 * the contacts through the app server's FCM and email calls.
 */
@RunWith(RobolectricTestRunner.class)
public class BandAlarmTest {

    /**
     * Paths as MockWebServer records them, with the leading slash; requests groups the bodies
     * under these keys.
     */
    private static final String FCM = "/app/v1/fcm/send";
    private static final String EMAIL = "/app/v1/sendVyvoEmail";
    private static final String GUARDIAN_EMAIL = "/app/v1/sendEmailGuardianVyvo";

    /**
     * JUnit makes a new instance for each test, so each test starts and shuts down its own server.
     */
    private final MockWebServer server = new MockWebServer();
    private Application app;
    private LocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Every path answers 200 with the body {"code":0}; the tests tell calls apart only by path
        // and body.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":0}");
            }
        });
        server.start();
        // commit writes the address synchronously, before any report is triggered.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("server_address", server.url("/").toString()).commit();
        // uid 7 and this email feed the "uid" field and the sender name used when the nickname is
        // empty.
        app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putInt("uid", 7).putString("email", "me@example.org").commit();
        // Clears connection state and pending writes left by any earlier test before connecting
        // again.
        BandStandIn.disconnect();
        BandStandIn.takeWrites();
        BandStandIn.connect(BluetoothOperation.PROTOCOL_PROTOBUF, false);
        user("Nina");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // lat 52.5 and lon 13.25 are the values that assertSosFcm and form expect in every
        // message.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(52.5);
        location.setLongitude(13.25);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        BandStandIn.disconnect();
        BandStandIn.takeWrites();
    }

    @Test
    public void fallIsAcknowledgedSentToBothGroupsEmailedAndCounted() throws Exception {
        // SOS row with care on, plus the care row: one FCM message per group.
        contacts(1, 0);

        BandStandIn.reportFall(app);

        assertWrites(new byte[]{0x01, 1});
        // Three requests: an FCM message for each of the two groups and the sendVyvoEmail form.
        Map<String, List<String>> bodies = requests(3);
        assertSosFcm(bodies.get(FCM), 3, "Nina");
        // form("Nina", 3, 1) is "to=Nina&lat=52.5&lon=13.25&isUpload=1&type=3". Compare isUpload=0
        // when the count is past the limit in the last test.
        assertEquals(form("Nina", 3, 1), email(bodies));
        // The SMS count is raised after the requests, so the loop waits up to 5 s, running the
        // main looper every 20 ms, until today's count is 1.
        long end = System.currentTimeMillis() + 5000;
        while (smsCount() != 1 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, smsCount());
    }

    @Test
    public void sosIsAcknowledgedInTheBandsProtocolAndSentAsType1() throws Exception {
        contacts(1, 0);

        BandStandIn.reportSos(app);
        // In the protobuf protocol an SOS is acknowledged with 0x02, 1, where a fall gets 0x01, 1.
        assertWrites(new byte[]{0x02, 1});
        Map<String, List<String>> bodies = requests(3);
        assertSosFcm(bodies.get(FCM), 1, "Nina");
        assertEquals(form("Nina", 1, 1), email(bodies));

        BandStandIn.disconnect();
        // With PROTOCOL_MTK the same acknowledgement codes get a leading 0xAB byte.
        BandStandIn.connect(BluetoothOperation.PROTOCOL_MTK, false);
        BandStandIn.reportSos(app);
        assertWrites(new byte[]{(byte) 0xAB, 0x02, 1});
        BandStandIn.reportFall(app);
        assertWrites(new byte[]{(byte) 0xAB, 0x01, 1});
        // Two more reports with unchanged contacts, three requests each; only their number is
        // checked.
        requests(6);
    }

    @Test
    public void vitalsGoToEachEnabledGroupWithAfAndTheGuardianEmail() throws Exception {
        contacts(1, 1);
        TB_af_result af = new TB_af_result();
        af.setUid("7");
        af.setRecord_date(new DateUtil().getSyyyyMMddDate());
        af.setAf_ai_result(2);
        // af_ai_result 2 stored for uid 7 today is what makes guardian.af 1 below.
        af.save();

        // The arguments map in order to hr, spo2, sbp, dbp, br and temp, as assertGuardian checks.
        BandStandIn.reportVitals(app, 80, 975, 120, 79, 16, 36.5f);

        // This first report writes 0x03, 1; the second one below, with care and AF off, writes
        // nothing.
        assertWrites(new byte[]{0x03, 1});
        Map<String, List<String>> bodies = requests(3);
        Set<String> to = new HashSet<>();
        for (String body : bodies.get(FCM)) {
            JSONObject json = new JSONObject(body);
            assertEquals(2, json.getInt("type"));
            assertEquals("Nina", json.getString("fro"));
            assertGuardian(json.getJSONObject("guardian"));
            assertEquals(1, json.getJSONObject("guardian").getInt("af"));
            to.add(json.getJSONArray("to").toString());
        }
        // One FCM message per enabled group, compared as a set so their order is free.
        assertEquals(Set.of("[\"care@example.org\"]", "[\"sos@example.org\"]"), to);
        JSONObject email = new JSONObject(bodies.get(GUARDIAN_EMAIL).get(0));
        assertEquals(1, email.getInt("notifySos"));
        assertEquals(1, email.getInt("notifyCare"));
        assertEquals("Nina", email.getJSONObject("info").getString("fro"));
        assertGuardian(email.getJSONObject("info").getJSONObject("guardian"));

        // Care group off, AF notification off, no AF today: one FCM message, nothing to the band.
        contacts(0, 0);
        // LitePal skips fields holding their default in an update, so setToDefault is what writes
        // 0 into af_ai_result.
        af.setToDefault("af_ai_result");
        af.saveOrUpdate("uid=?", "7");
        BandStandIn.reportVitals(app, 80, 975, 120, 79, 16, 36.5f);
        assertWrites();
        // Two requests: the single FCM message for the SOS group and the guardian email.
        bodies = requests(2);
        JSONObject fcm = new JSONObject(bodies.get(FCM).get(0));
        assertEquals("[\"sos@example.org\"]", fcm.getJSONArray("to").toString());
        assertEquals(0, fcm.getJSONObject("guardian").getInt("af"));
        assertEquals(0, new JSONObject(bodies.get(GUARDIAN_EMAIL).get(0)).getInt("notifyCare"));
    }

    @Test
    public void withoutContactsOnlyTheEmailGoesAndWithoutLocationNothing() throws Exception {
        BandStandIn.reportSos(app);
        // Runs pending main-looper tasks, so a toast posted from another thread is shown before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.device_module_set_sos), ShadowToast.getTextOfLatestToast());
        assertWrites(new byte[]{0x02, 1});
        // With no contact rows the only request is the sendVyvoEmail form.
        Map<String, List<String>> bodies = requests(1);
        assertEquals(form("Nina", 1, 1), email(bodies));

        contacts(1, 0);
        // Without a last known fix no request reaches the server at all, yet the band is still
        // acknowledged.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        BandStandIn.reportFall(app);
        assertWrites(new byte[]{0x01, 1});
        requests(0);
    }

    @Test
    public void missingContactRowsLeaveOutTheirGroupsWithoutCrashing() throws Exception {
        // Vitals with no contact rows at all: no FCM message and no guardian email.
        BandStandIn.reportVitals(app, 80, 975, 120, 79, 16, 36.5f);
        requests(0);

        // Care on, but the care row belongs to another user: only the SOS group is sent to.
        contacts(1, 0);
        TB_sos_person_info care = new TB_sos_person_info();
        care.setUid("8");
        // Moves uid 7's existing care row to uid 8, so uid 7 keeps only its type 0 row while
        // notifyCare stays 1.
        care.saveOrUpdate("uid=? and type=1", "7");
        BandStandIn.reportSos(app);
        assertWrites(new byte[]{0x02, 1});
        // Two requests: the SOS group's FCM message and the email, with none for the care group.
        Map<String, List<String>> bodies = requests(2);
        assertEquals("[\"sos@example.org\"]", new JSONObject(bodies.get(FCM).get(0)).getJSONArray("to").toString());
        BandStandIn.reportVitals(app, 80, 975, 120, 79, 16, 36.5f);
        bodies = requests(2);
        assertEquals("[\"sos@example.org\"]", new JSONObject(bodies.get(FCM).get(0)).getJSONArray("to").toString());
        assertEquals(1, bodies.get(GUARDIAN_EMAIL).size());
    }

    @Test
    public void emptyNicknameFallsBackToEmailAndPastTheLimitNoSmsIsAsked() throws Exception {
        contacts(1, 0);
        // Empty nickname: the FCM "fro" and the form's "to" fall back to the account email.
        user("");
        TB_sms_limit limit = new TB_sms_limit();
        limit.setUid("7");
        limit.setYmd(new DateUtil().getSyyyyMMddDate());
        // Count 6 is past the 5 that SmsLimitHelper.isSendSms allows, so the form carries
        // isUpload=0.
        limit.setCount(6);
        limit.save();

        BandStandIn.reportFall(app);

        Map<String, List<String>> bodies = requests(3);
        assertSosFcm(bodies.get(FCM), 3, "me@example.org");
        assertEquals(form("me@example.org", 3, 0), email(bodies));
    }

    /** The user's profile row for uid 7 with this nickname. */
    private void user(String nickname) {
        UserInfoEntity user = new UserInfoEntity();
        user.setUid(7);
        user.setNickname(nickname);
        // The upsert on uid keeps one profile row across calls, so user("") inside a test replaces
        // Nina.
        user.saveOrUpdate("uid=?", "7");
    }

    /** The type 0 row (sos@example.org, SOS on) with these switches, and the type 1 care row. */
    private void contacts(int notifyCare, int afNotify) {
        TB_sos_person_info sos = new TB_sos_person_info();
        sos.setUid("7");
        // setToDefault makes the update write type 0 and, below, any switch set to 0. A field left
        // at its Java default is skipped by a LitePal update, so a switch would stay at 1 from an
        // earlier call.
        sos.setToDefault("type");
        sos.setNotifySos(1);
        sos.setNotifyCare(notifyCare);
        sos.setAfNotify(afNotify);
        if (notifyCare == 0) sos.setToDefault("notifyCare");
        if (afNotify == 0) sos.setToDefault("afNotify");
        sos.setPerson("[\"sos@example.org\"]");
        sos.saveOrUpdate("uid=? and type=0", "7");
        TB_sos_person_info care = new TB_sos_person_info();
        care.setUid("7");
        care.setType(1);
        // The care list holds objects with an email field, while the SOS list holds plain strings.
        // Both end up as ["address"] in an FCM "to" array.
        care.setPerson("[{\"email\":\"care@example.org\"}]");
        care.saveOrUpdate("uid=? and type=1", "7");
    }

    /**
     * Takes the writes recorded since the last take and checks their number and each array in
     * order. With no arguments, it checks that nothing was written.
     */
    private void assertWrites(byte[]... expected) {
        List<byte[]> writes = BandStandIn.takeWrites();
        assertEquals(expected.length, writes.size());
        for (int i = 0; i < expected.length; i++) {
            assertArrayEquals(expected[i], writes.get(i));
        }
    }

    /** Exactly n requests reach the server (bodies by path); no further one follows. */
    private Map<String, List<String>> requests(int n) throws Exception {
        Map<String, List<String>> bodies = new HashMap<>();
        for (int i = 0; i < n; i++) {
            // Requests may come from other threads, so each one gets up to 5 s to arrive.
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertTrue("request " + (i + 1) + " of " + n, request != null);
            bodies.computeIfAbsent(request.getPath(), k -> new ArrayList<>()).add(request.getBody().readUtf8());
        }
        // The extra 300 ms wait catches a request beyond n that arrives within that time.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
        return bodies;
    }

    /**
     * Every message must carry the same type, sender name, uid "7" and the setUp location. The
     * size check rules out a third message.
     */
    private void assertSosFcm(List<String> bodies, int type, String fro) throws Exception {
        Set<String> to = new HashSet<>();
        for (String body : bodies) {
            JSONObject json = new JSONObject(body);
            assertEquals(type, json.getInt("type"));
            assertEquals(fro, json.getString("fro"));
            assertEquals("7", json.getString("uid"));
            assertEquals(52.5, json.getJSONObject("location").getDouble("lat"), 0);
            assertEquals(13.25, json.getJSONObject("location").getDouble("lon"), 0);
            to.add(json.getJSONArray("to").toString());
        }
        assertEquals(Set.of("[\"care@example.org\"]", "[\"sos@example.org\"]"), to);
        assertEquals(2, bodies.size());
    }

    private static void assertGuardian(JSONObject guardian) throws Exception {
        assertEquals(80, guardian.getInt("hr"));
        assertEquals(975, guardian.getInt("spo2"));
        assertEquals(120, guardian.getInt("sbp"));
        assertEquals(79, guardian.getInt("dbp"));
        assertEquals(16, guardian.getInt("br"));
        assertEquals(36.5, guardian.getDouble("temp"), 0);
    }

    /** The one sendVyvoEmail form among the bodies, decoded. */
    private static String email(Map<String, List<String>> bodies) throws Exception {
        assertEquals(1, bodies.get(EMAIL).size());
        return URLDecoder.decode(bodies.get(EMAIL).get(0), "UTF-8");
    }

    /**
     * The decoded body is compared as one string, so field order matters. For example,
     * form("Nina", 1, 1) is "to=Nina&lat=52.5&lon=13.25&isUpload=1&type=1".
     */
    private static String form(String to, int type, int isUpload) {
        return "to=" + to + "&lat=52.5&lon=13.25&isUpload=" + isUpload + "&type=" + type;
    }

    /**
     * Reads today's row by the same uid and ymd key that SmsLimitHelper uses; no row counts as 0.
     */
    private int smsCount() {
        TB_sms_limit row = DataSupport.where("uid=? and ymd=?", "7", new DateUtil().getSyyyyMMddDate())
                .findFirst(TB_sms_limit.class);
        return row == null ? 0 : row.getCount();
    }
}
