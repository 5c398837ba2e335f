/*
 * Runs the APG result and APG info activities under Robolectric and checks what they show and what
 * they share. openResult builds an ApgData with a fixed date, time and EC/AE/RBV values plus the
 * APG value under test, sends it as the APG_DATA extra and returns a fully set-up activity. The
 * tests then read views by id through the text, imageRes, assertValue and assertLevel helpers.
 * sharedImage checks sharing end to end: it clicks the share icon, unwraps the chooser's send
 * intent and decodes the file behind its content URI. The @Before step has to run before any
 * share.
 */
package com.pelmenex.sport_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.pelmenex.data_link.apg.ApgData;
import com.pelmenex.sport_module.ui.apg.activity.ApgHistoryActivity;
import com.pelmenex.sport_module.ui.apg.activity.ApgInfoActivity;
import com.pelmenex.sport_module.ui.apg.widget.ApgSlider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.lang.reflect.Field;

/** The APG result screen and the APG info screen. */
@RunWith(RobolectricTestRunner.class)
public class ApgScreensTest {

    /**
     * JUnit builds a new test instance for each test, so this holds the application Robolectric
     * made for that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetOtherTestsCacheDirs() throws Exception {
        // FileProvider keeps the paths of the first app it saw in a static; each test has a new one.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so get(null) reads it after setAccessible. Emptying the
        // map makes FileProvider read its paths again from this test's application, so the shared
        // URI points into the cache folder that sharedImage reads.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void resultScreenShowsTheMeasurementAtItsLevelAndBackClosesIt() throws Exception {
        ApgHistoryActivity activity = openResult("3.6");
        assertEquals("APG Result", text(activity, R.id.tv_title));
        // The date and time set in openResult, joined by one space.
        assertEquals("2026-12-01 08:30", text(activity, R.id.tvDate));
        // assertValue checks both the number shown and the progress bar position, so 40 must land
        // in both views.
        assertValue(activity, R.id.tvEc, R.id.pbEc, 40);
        assertValue(activity, R.id.tvAe, R.id.pbAe, 55);
        assertValue(activity, R.id.tvRbv, R.id.pbRbv, 70);
        assertEquals("Heart rate: 80 bpm", text(activity, R.id.tvBpm));
        assertLevel(activity, R.string.apg_result_text_8, R.string.apg_result_text_23,
                R.string.apg_result_text_30, R.mipmap.ic_apg_history_concern_chart,
                R.mipmap.ic_apg_history_concern_circle);
        // A delta of 0 means the slider keeps 3.6 exactly as given, with no rounding to a step.
        assertEquals(3.6f, sliderValue(activity), 0f);

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void valueSevenPointTwoIsLevelSevenAndNineFallsBackToLevelOne() throws Exception {
        ApgHistoryActivity seven = openResult("7.2");
        assertLevel(seven, R.string.apg_result_text_12, R.string.apg_result_text_27,
                R.string.apg_result_text_34, R.mipmap.ic_apg_history_extreme_chart,
                R.mipmap.ic_apg_history_extreme_circle);
        assertEquals(7.2f, sliderValue(seven), 0f);

        // 9 is above every level the screen knows; it gets the excellent strings and images, the
        // same set as level one.
        ApgHistoryActivity nine = openResult("9");
        assertLevel(nine, R.string.apg_result_text_6, R.string.apg_result_text_21,
                R.string.apg_result_text_28, R.mipmap.ic_apg_history_excellent_chart,
                R.mipmap.ic_apg_history_excellent_circle);
        // The slider's scale ends at 8.
        assertEquals(8f, sliderValue(nine), 0f);
    }

    @Test
    public void valuesBelowOnePutTheArrowAtTheStartOfTheStrip() throws Exception {
        ApgSlider slider = openResult("0.5").findViewById(R.id.apgSlider);
        List<Rect> drawn = new ArrayList<>();
        // createBitmap throws on a zero width or height, so this relies on setup() having laid out
        // the slider. The subclass records the destination Rect of each drawBitmap(Bitmap, Rect,
        // Rect, Paint) call and paints nothing.
        slider.draw(new Canvas(Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                drawn.add(new Rect(dst));
            }
        });
        // The arrow is drawn last.
        assertEquals(slider.getPaddingLeft(), drawn.get(drawn.size() - 1).centerX(), 1);
    }

    @Test
    public void resultShareSendsOneImageOfTheWholeScrollView() throws Exception {
        ApgHistoryActivity activity = openResult("3.6");
        ScrollView scroll = activity.findViewById(R.id.srollView);
        int fullHeight = scroll.getChildAt(0).getHeight();
        // Without this precondition, a share that captured only the visible part would also pass
        // the height check below.
        assertTrue("content must be taller than the visible part: " + fullHeight + " vs "
                + scroll.getHeight(), fullHeight > scroll.getHeight() && scroll.getHeight() > 0);

        Bitmap image = sharedImage(activity);
        // The image covers the scroll view's child at full height, not only the visible window,
        // and is exactly as wide as the scroll view.
        assertEquals(fullHeight, image.getHeight());
        assertEquals(scroll.getWidth(), image.getWidth());
    }

    @Test
    public void infoScreenShowsTheAppNameAndVariantAndShares() throws Exception {
        ApgInfoActivity activity = Robolectric.buildActivity(ApgInfoActivity.class,
                new Intent(app, ApgInfoActivity.class)).setup().get();
        // The strings come from resources, so the expected texts follow whatever app name and
        // variant the build defines.
        String name = app.getString(R.string.our_app_name);
        String variant = app.getString(R.string.our_variant);
        assertEquals("About APG", text(activity, R.id.tv_title));
        assertEquals(name + " measures your APG (acceleration plethysmogram) from the pulse wave"
                + " at your wrist.", text(activity, R.id.tv_bpm));
        assertEquals("Wear your " + variant + " band snugly and keep still while it measures.",
                text(activity, R.id.tv_text_20));
        assertEquals(variant + " results are for wellness only and are not a medical diagnosis.",
                text(activity, R.id.tv_text_25));

        ScrollView scroll = activity.findViewById(R.id.sroll_view);
        // The info screen's share has to cover its full scrolled content too.
        assertEquals(scroll.getChildAt(0).getHeight(), sharedImage(activity).getHeight());
    }

    private ApgHistoryActivity openResult(String value) {
        ApgData data = new ApgData();
        data.setMeasureDate("2026-12-01");
        data.setMeasureTime("08:30");
        data.setEc("40");
        data.setAe("55");
        data.setRbv("70");
        data.setValue(value);
        Intent intent = new Intent(app, ApgHistoryActivity.class).putExtra("APG_DATA", data);
        // Fails early if the activity is not declared in the manifest Robolectric loaded, before
        // building it.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(ApgHistoryActivity.class, intent).setup().get();
    }

    /** Taps the title bar's share icon and reads back the image the chooser was given. */
    private Bitmap sharedImage(Activity activity) throws Exception {
        View share = activity.findViewById(R.id.iv_right);
        // The share icon sits in the shared title bar layout; these screens must make it visible.
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // Runs whatever the click posted to the main looper, so the chooser has been started
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI shows the image went through FileProvider rather than as a plain file
        // path.
        assertEquals("content", uri.getScheme());
        // Reads the file straight from the cache's share folder; this relies on the URI's last
        // segment being the file name.
        Bitmap bitmap = BitmapFactory.decodeFile(
                new File(new File(app.getCacheDir(), "share"), uri.getLastPathSegment()).getPath());
        assertNotNull(bitmap);
        return bitmap;
    }

    private static void assertLevel(Activity activity, int type, int level, int details,
            int chart, int circle) {
        assertEquals(activity.getString(type), text(activity, R.id.tvType));
        assertEquals(activity.getString(level), text(activity, R.id.tvLevel));
        assertEquals(activity.getString(details), text(activity, R.id.tvDetails));
        assertEquals(chart, imageRes(activity, R.id.ivChart));
        assertEquals(circle, imageRes(activity, R.id.ivCircle));
    }

    private static void assertValue(Activity activity, int textId, int barId, int value) {
        assertEquals(String.valueOf(value), text(activity, textId));
        assertEquals(value, ((ProgressBar) activity.findViewById(barId)).getProgress());
    }

    private static int imageRes(Activity activity, int id) {
        // Robolectric's drawable shadow records the resource id a drawable was loaded from, which
        // assertLevel compares with mipmap ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static float sliderValue(Activity activity) throws Exception {
        Field value = ApgSlider.class.getDeclaredField("mValue");
        value.setAccessible(true);
        // The cast unboxes the field's value, so mValue must be a float field on ApgSlider.
        return (float) value.get(activity.findViewById(R.id.apgSlider));
    }
}
