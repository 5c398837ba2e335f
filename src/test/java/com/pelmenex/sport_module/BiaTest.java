/*
 * Drives the BIA questionnaire activity and the BIA request classes against a MockWebServer whose
 * URL is stored as server_address before each test, next to the bia_token that requests send as a
 * Bearer header. The dispatcher records each request as a Uri whose query holds the form body and
 * the Authorization header, and it answers from a per-test copy of canned JSON bodies. Retrofit
 * calls back on OkHttp threads here, so the dispatcher holds the screen's two loads until
 * openLoaded releases the created latch, and it answers anthropometrics only after the user
 * answers have been handled. waitFor polls while idling the main looper. tearDown sets closing
 * before releasing the latch, so held requests disconnect instead of reaching a later test.
 */
package com.pelmenex.sport_module;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelmenex.sport_module.ui.bia.controller.AbstractRequest;
import com.pelmenex.sport_module.ui.bia.controller.ProcessResponseInterface;
import com.pelmenex.sport_module.ui.bia.controller.VyvoInterface;
import com.pelmenex.sport_module.ui.bia.controller.request.GetBiaRequest;
import com.pelmenex.sport_module.ui.bia.controller.request.IdealBiaRequest;
import com.pelmenex.sport_module.ui.bia.controller.request.TokenRequest;
import com.pelmenex.sport_module.ui.bia.controller.response.idealBia.IdealBiaResponse;
import com.pelmenex.sport_module.ui.bia.m_activity.BiaWeightUpdateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/** The BIA questionnaire screen, and the BIA API calls the screen does not use. */
@RunWith(RobolectricTestRunner.class)
public class BiaTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /** Each request as x:/path?form-body&auth=Authorization header. */
    private final List<Uri> requests = new CopyOnWriteArrayList<>();
    /**
     * Counted down by openLoaded once setup() returns, and by tearDown. A test that never calls
     * openLoaded leaves both loads held until tearDown or until the five-second wait ends.
     */
    private final CountDownLatch created = new CountDownLatch(1);
    /**
     * Written by the test thread and read on the server's dispatch thread, hence volatile; setting
     * 500 makes every later answer fail with its usual body.
     */
    private volatile int status = 200;
    private volatile boolean closing;
    /**
     * A per-test HashMap, because Map.of is immutable; a test can replace one body without
     * touching the shared defaults.
     */
    private final Map<String, String> bodies = new HashMap<>(BODIES);

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Dropping the leading slash makes the path match the BODIES keys, for example
                // "api/v1/getBia".
                String path = request.getPath().substring(1);
                // The pattern matches only the screen's two load calls; every other call is
                // answered at once.
                if (path.matches("api/v1/get(UserAnswers|Anthropometrics)")) {
                    // Answer the screen's loads once it is created, as a device's main thread would.
                    created.await(5, TimeUnit.SECONDS);
                }
                // Retrofit calls back on OkHttp's threads here: the anthropometrics answer waits for
                // the answers' handler, so the two run one after the other as on a main thread.
                long end = System.currentTimeMillis() + 5000;
                // Besides waiting for the answers' handler, the loop also ends when the test is
                // closing or after five seconds, so a screen that never handles the answers cannot
                // hang a server thread forever.
                while (path.equals("api/v1/getAnthropometrics") && handled() == 0 && !closing
                        && System.currentTimeMillis() < end) {
                    Thread.sleep(20);
                }
                if (closing) {
                    // The test is over: no answer may reach the next test's screen or log.
                    return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
                }
                // The form body becomes the query, so each form field reads back with
                // getQueryParameter. Uri.encode keeps the header's space and any special
                // characters intact until getQueryParameter decodes them again.
                requests.add(Uri.parse("x:/" + path + "?" + request.getBody().readUtf8() + "&auth="
                        + Uri.encode(request.getHeader("Authorization"))));
                // A path with no canned body gets a generic success answer; the single quotes used
                // for readability in BODIES become JSON double quotes here.
                return new MockResponse().setResponseCode(status).setBody(bodies.getOrDefault(path,
                        "{'statusCode':200,'data':'ok'}").replace('\'', '"'));
            }
        });
        server.start();
        // commit writes synchronously, so the server URL and token are stored before any activity
        // or request reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("server_address", server.url("/").toString()).commit();
        app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("bia_token", "tok-1").commit();
    }

    @After
    public void tearDown() throws Exception {
        // closing is set before the latch opens, so a load released here sees it and disconnects
        // rather than being recorded or answered.
        closing = true;
        created.countDown();
        server.shutdown();
    }

    /**
     * Keys are paths without the leading slash. The user answers set question 1 to answer 13 and
     * question 2 to answer 21, which is why the first test expects a13 and a21 checked.
     */
    private static final Map<String, String> BODIES = Map.of(
            "api/v1/getUserAnswers", "{'statusCode':200,'data':[{'qid':1,'aid':13},{'qid':2,'aid':21}]}",
            "api/v1/getAnthropometrics", "{'statusCode':200,'data':[{'id':1,'uid':7,'waist':'85.3',"
                    + "'hips':'98.0','chest':'100','neck':'37','arm_r':'30','arm_l':'29.5','wrist_r':'16',"
                    + "'wrist_l':'15.5','thigh_r':'56','thigh_l':'55.5','calf_r':'39','calf_l':'38.5'}]}",
            "api/v1/auth", "{'token':'tok-9'}",
            "api/v1/getBia", "{'statusCode':200,'data':[{'id':4,'reg_date':'2026-12-01 08:30:00','uid':7,"
                    + "'sex':'M','age':40,'h':180,'w':'80.5','fm':'16.1','bmi':'24.8'}]}",
            "api/v1/getIdealBia", "{'statusCode':200,'data':{'uid':'7','w':75,'fm':12.5,'bmi':23.1}}");

    @Test
    public void questionnaireShowsStoredAnswersAndSavesOnlyWhatChanged() throws Exception {
        BiaWeightUpdateActivity activity = openLoaded();
        assertTrue(((RadioButton) activity.findViewById(R.id.a13)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.a21)).isChecked());
        // shown joins the cm picker's 85 with the tenths picker's displayed entry ".3", giving
        // "85.3".
        assertEquals("85.3", shown(activity, R.id.npWaistCm, R.id.npWaistFt));
        assertEquals("98.0", shown(activity, R.id.npHipCm, R.id.npHipFt));

        // Whole cm 90 plus tenths index 5 becomes the waist of 90.5 that the put carries below.
        userSets(activity.findViewById(R.id.npWaistCm), 90);
        userSets(activity.findViewById(R.id.npWaistFt), 5);
        activity.findViewById(R.id.a22).performClick();
        // A group changed to no answer at all sends nothing for it.
        ((RadioGroup) activity.findViewById(R.id.radioGroupAlcohol)).clearCheck();
        activity.findViewById(R.id.btnSave).performClick();

        // The put and each answer travel in separate requests, so the wait covers both before
        // anything is read.
        waitFor(() -> sent("putAnthropometrics").size() == 1 && answers().contains("2=22"));
        Uri put = sent("putAnthropometrics").get(0);
        assertEquals("90.5", put.getQueryParameter("waist"));
        assertEquals("98.0", put.getQueryParameter("hips"));
        // The values are parsed as doubles, so "100" and "100.0" compare equal; every measure
        // except waist is sent as it was loaded.
        assertEquals(List.of(100.0, 37.0, 30.0, 29.5, 16.0, 15.5, 56.0, 55.5, 39.0, 38.5), Stream.of(
                "chest", "neck", "arm_r", "arm_l", "wrist_r", "wrist_l", "thigh_r", "thigh_l", "calf_r",
                "calf_l").map(k -> Double.valueOf(put.getQueryParameter(k))).collect(Collectors.toList()));
        // The loaded groups (questions 1 and 2) may be sent again; the empty ones never.
        assertEquals(1, Collections.frequency(answers(), "2=22"));
        // Only the two loaded questions may appear; question 1 is unchanged, so it may be sent or
        // left out.
        assertTrue(answers().toString(), List.of("1=13", "2=22").containsAll(answers()));
        // Every request, the loads included, carried the token stored in user_info.
        assertTrue(requests.stream().allMatch(r -> "Bearer tok-1".equals(r.getQueryParameter("auth"))));

        // The screen does not close at once after save; it closes within one second of main-looper
        // time.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedMeasuresShowBeforeTheServerAnswersAndLeavingRightAfterSaveIsSafe() throws Exception {
        // Measures kept in the default preferences under waist and hips are what the screen shows
        // before any answer arrives.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("waist", "85.3").putString("hips", "98.0").commit();
        // created is never counted down in this test, so the server holds both loads and the shown
        // values can only come from preferences.
        ActivityController<BiaWeightUpdateActivity> screen = Robolectric.buildActivity(
                BiaWeightUpdateActivity.class, new Intent(app, BiaWeightUpdateActivity.class)).setup();
        BiaWeightUpdateActivity activity = screen.get();
        assertEquals("85.3", shown(activity, R.id.npWaistCm, R.id.npWaistFt));
        assertEquals("98.0", shown(activity, R.id.npHipCm, R.id.npHipFt));

        userSets(activity.findViewById(R.id.npWaistCm), 90);
        activity.findViewById(R.id.btnSave).performClick();
        // The screen is destroyed right after save, then delayed main-thread work runs; the test
        // passes if nothing throws.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aNullMeasureOrUnknownKeyKeepsTheOtherMeasuresTheServerSent() throws Exception {
        // chest is null, and note is a key the screen does not know.
        bodies.put("api/v1/getAnthropometrics", "{'statusCode':200,'data':[{'id':1,'uid':7,'waist':'85.3',"
                + "'hips':'98.0','chest':null,'neck':'37','arm_r':'30','arm_l':'29.5','wrist_r':'16',"
                + "'wrist_l':'15.5','thigh_r':'56','thigh_l':'55.5','calf_r':'39','calf_l':'38.5','note':null}]}");
        BiaWeightUpdateActivity activity = openLoaded();
        userSets(activity.findViewById(R.id.npWaistCm), 90);
        activity.findViewById(R.id.btnSave).performClick();

        waitFor(() -> sent("putAnthropometrics").size() == 1);
        Uri put = sent("putAnthropometrics").get(0);
        // The null chest comes back as 101.0, while the measures the server did send are kept
        // unchanged.
        assertEquals(List.of(101.0, 37.0, 30.0, 29.5, 16.0, 15.5, 56.0, 55.5, 39.0, 38.5), Stream.of(
                "chest", "neck", "arm_r", "arm_l", "wrist_r", "wrist_l", "thigh_r", "thigh_l", "calf_r",
                "calf_l").map(k -> Double.valueOf(put.getQueryParameter(k))).collect(Collectors.toList()));
    }

    @Test
    public void backEndsTheQuestionnaireWithoutSending() throws Exception {
        BiaWeightUpdateActivity activity = openLoaded();
        userSets(activity.findViewById(R.id.npWaistCm), 90);
        activity.findViewById(R.id.a22).performClick();
        activity.findViewById(R.id.imgBtnBack).performClick();
        // Runs the back click's posted work so that isFinishing reflects it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Gives a stray save time to reach the server; 2 counts only the two loads.
        Thread.sleep(300);
        assertEquals(2, requests.size());
    }

    @Test
    public void apiCallsReturnTheServersTokenBiaRowsAndIdealValues() throws Exception {
        // blockingFirst waits on the test thread for the first emitted item, so no waitFor is
        // needed for these two calls.
        assertEquals("tok-9", new TokenRequest(app).Login("u", "p").blockingFirst().getToken());

        var rows = new GetBiaRequest(app).getBia().blockingFirst().getData();
        assertEquals(1, rows.size());
        var row = rows.get(0);
        assertEquals("2026-12-01 08:30:00 M 180 80.5 24.8", row.getRegDate() + " " + row.getSex()
                + " " + row.getH() + " " + row.getW() + " " + row.getBmi());
        // The call carried the tok-1 stored in user_info, not the tok-9 that Login just returned.
        assertEquals("Bearer tok-1", sent("getBia").get(0).getQueryParameter("auth"));

        Handler handler = new Handler();
        // idealBia answers through the handler on another thread, hence the polling wait.
        new IdealBiaRequest(app, handler).idealBia();
        waitFor(() -> handler.response != null);
        assertEquals(Integer.valueOf(75), handler.response.getData().getW());
        assertEquals(12.5f, handler.response.getData().getFm(), 0f);
        assertEquals(23.1f, handler.response.getData().getBmi(), 0f);

        // The anonymous subclass only exposes the protected getVyvoInterface; the null second
        // argument gives it no response handler.
        var request = new AbstractRequest<Object>(app, null) {
            VyvoInterface api() { return getVyvoInterface(); }
        };
        // execute runs the Retrofit call synchronously on the test thread and returns its
        // response.
        assertTrue(request.api().putBia(request.getToken(), request.getJson(), "7", "M", "40", "180",
                "80.5", "1", "500", "50").execute().isSuccessful());
        assertEquals("80.5", sent("putBia").get(0).getQueryParameter("w"));
    }

    @Test
    public void failedIdealBiaCallsReachOnlyTheErrorHandler() throws Exception {
        // A 500 reaches only processResponseError, with the server's error body.
        status = 500;
        Handler handler = new Handler();
        new IdealBiaRequest(app, handler).idealBia();
        waitFor(() -> handler.errors == 1);
        // The 500 answer keeps the usual body, so the error handler receives that JSON text with
        // double quotes.
        assertEquals(BODIES.get("api/v1/getIdealBia").replace('\'', '"'), handler.error);
        assertNull(handler.response);

        // A server that cannot be reached gives the handler the failure.
        server.shutdown();
        Handler unreached = new Handler();
        new IdealBiaRequest(app, unreached).idealBia();
        waitFor(() -> unreached.errors == 1);
        // With the server shut down, the connection fails and the handler gets the IOException
        // itself.
        assertTrue(unreached.error instanceof IOException);
        assertNull(unreached.response);
    }

    private BiaWeightUpdateActivity openLoaded() throws Exception {
        Intent intent = new Intent(app, BiaWeightUpdateActivity.class);
        assertTrue(app.getPackageManager().resolveActivity(intent, 0) != null);
        BiaWeightUpdateActivity activity =
                Robolectric.buildActivity(BiaWeightUpdateActivity.class, intent).setup().get();
        // Releases the two held loads now that the screen exists to receive them.
        created.countDown();
        // Retrofit calls back on OkHttp's thread here; AbstractRequest logs each body once the
        // handler has run.
        waitFor(() -> handled() == 2);
        return activity;
    }

    /** The screen's two loads handled; a put answer of an earlier test may still log here. */
    private static long handled() {
        // A message matches when an object's default toString, as in
        // "pkg.GetUserAnswersResponse@1a2b", was logged under my_response.
        return ShadowLog.getLogsForTag("my_response").stream()
                .filter(log -> log.msg.matches(".*\\.(GetUserAnswers|Anthropometrics)Response@.*")).count();
    }

    private List<Uri> sent(String call) {
        // Recorded URIs are "x:/api/v1/...", so their path starts with a slash.
        return requests.stream().filter(r -> r.getPath().equals("/api/v1/" + call))
                .collect(Collectors.toList());
    }

    /** The putUserAnswers sent, as "qid=aid". */
    private List<String> answers() {
        return sent("putUserAnswers").stream().map(r -> r.getQueryParameter("qid") + "="
                + r.getQueryParameter("aid")).collect(Collectors.toList());
    }

    /** A measure as its two pickers show it: whole cm, then the tenths as displayed. */
    private static String shown(BiaWeightUpdateActivity activity, int cm, int tenths) {
        NumberPicker tenth = activity.findViewById(tenths);
        // The tenths picker's displayed entry carries its own decimal point, so plain
        // concatenation gives a value such as "98.0".
        return ((NumberPicker) activity.findViewById(cm)).getValue()
                + tenth.getDisplayedValues()[tenth.getValue()];
    }

    /** Sets the picker as a user scroll would: the value, then the listener the screen set. */
    private static void userSets(NumberPicker picker, int value) throws Exception {
        int old = picker.getValue();
        // NumberPicker.setValue does not notify the change listener, so the listener is read from
        // the private field and called by hand with the old and new values; this throws if the
        // screen set no listener.
        picker.setValue(value);
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        ((NumberPicker.OnValueChangeListener) listener.get(picker)).onValueChange(picker, old, value);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // Each round idles the main looper, so callbacks that OkHttp threads post there run while
        // the condition is polled for up to five seconds.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * The fields are volatile because callbacks write them on an OkHttp thread while the test
     * thread polls them; errors lets a test wait for the first failure.
     */
    private static class Handler implements ProcessResponseInterface<IdealBiaResponse> {
        volatile IdealBiaResponse response;
        volatile int errors;
        volatile Object error;

        @Override public void processResponse(IdealBiaResponse r) { response = r; }

        @Override public void processResponseError(Object r) { error = r; errors++; }
    }
}
