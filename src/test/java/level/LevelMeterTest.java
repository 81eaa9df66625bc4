/*
 * Drives the level screen with simulated accelerometer readings and checks what it draws, shows
 * and stores. setUp registers a shadow accelerometer and captures the intent that the home screen
 * starts when its level entry is clicked, so every LevelMeter under test is launched as the app
 * launches it. Each reading goes through tilt, which delivers the event and then runs the main
 * looper; the assertions then read the activity's public views and fields. Calibration offsets and
 * the visit counter outlive a single activity, which the tests check by opening a fresh instance.
 */
package level;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.altimeterapplication.Level.LevelMeter;
import com.example.altimeterapplication.ui.activities.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.concurrent.TimeUnit;

import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.NativeAdImageImpl;
import com.google.android.gms.internal.ads.NativeAdImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fixed 360×640 dp screen keeps the bubble sizes that the geometry assertions derive from the
 * same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LevelMeterTest {
    private SensorManager sm;
    private Sensor accel;
    private Intent intent;

    @Before
    public void setUp() {
        sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is registered before any LevelMeter exists, so it is present whenever
        // an activity looks it up, and the events sent by tilt reach the listeners registered for
        // it.
        accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).addSensor(accel);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.level).performClick();
        intent = shadowOf(home).getNextStartedActivity();
    }

    /**
     * visit returns the controller rather than the activity, so a test can drive lifecycle steps
     * such as pause.
     */
    private ActivityController<LevelMeter> visit() {
        return Robolectric.buildActivity(LevelMeter.class, intent).setup();
    }

    private LevelMeter open() {
        return visit().get();
    }

    /**
     * z stays at 9.8, about one gravity, so x and y alone set the tilt. The 300 ms idle lets
     * updates that the activity posts or delays on the main looper run before the assertions read
     * the views.
     */
    private void tilt(float x, float y) {
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accel).setValues(new float[]{x, y, 9.8f}).setTimestamp(1).build());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    private String text(LevelMeter a) {
        return a.angleText.getText().toString();
    }

    private void toast(LevelMeter a, int id) {
        assertEquals(a.getString(id), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tiltMovesTextBubblesAndPoint() {
        LevelMeter a = open();
        tilt(0, 0);
        int w = a.horizontalBubble.getWidth();
        assertEquals(w, a.verticalBubble.getHeight());
        // The cast truncates: a w of 300 gives 45, and a w of 301 also gives 45 (45.15 cut down).
        assertEquals((int) (w * 0.15), a.verticalBubble.getWidth());
        float hx = a.bubblePointHorizontal.getX(), vy = a.bubblePointVertical.getY();
        float cx = a.centerPoint.getX(), cy = a.centerPoint.getY();
        // At zero tilt the horizontal point is centred: the bubble's left edge, plus half the
        // bubble width, minus half the point width. Both halves use integer division.
        assertEquals(a.horizontalBubble.getX() + w / 2 - a.bubblePointHorizontal.getWidth() / 2, hx, 0.01);
        assertEquals("X: 0°      Y: 0°", text(a));
        tilt(3, -2);
        // Readings of 3 and −2 on x and y show as 18° and −12°; the sign of y carries into the
        // text.
        assertEquals("X: 18°      Y: -12°", text(a));
        // Each unit of x moves the horizontal point right by w/23. A y of −2 moves the vertical
        // point down by 2w/23, so that axis runs opposite to the reading's sign.
        assertEquals(hx + 3f * w / 23, a.bubblePointHorizontal.getX(), 0.01);
        assertEquals(vy + 2f * w / 23, a.bubblePointVertical.getY(), 0.01);
        // c is the centre point's shift in pixels per unit. Both divisions are integer, so a
        // 300-pixel surface gives 300/2 = 150, then 150/14 = 10.
        int c = a.bubbleSurface.getWidth() / 2 / 14;
        assertEquals(cx + 3 * c, a.centerPoint.getX(), 0.01);
        assertEquals(cy + 2 * c, a.centerPoint.getY(), 0.01);
        // At −9.5 and 9.5 the expected positions are the bubbles' own left and top edges, not the
        // per-unit offset.
        tilt(-9.5f, 9.5f);
        assertEquals(a.horizontalBubble.getX(), a.bubblePointHorizontal.getX(), 0.01);
        assertEquals(a.verticalBubble.getY(), a.bubblePointVertical.getY(), 0.01);
    }

    @Test
    public void angleTextShowsOneAxisPast55AndGreenWhenLevel() {
        LevelMeter a = open();
        // With x at 9.5 the X angle is past the 55° named in the test, so the text drops X and
        // shows only Y, with 0.5 reading as 3°.
        tilt(9.5f, 0.5f);
        assertEquals("Y: 3°", text(a));
        tilt(0.5f, -9.5f);
        assertEquals("X: 3°", text(a));
        // Tiny negative readings round to 0 and print without a minus sign.
        tilt(-0.05f, -0.05f);
        assertEquals("X: 0°      Y: 0°", text(a));
        // Lying flat, or one axis at full gravity with the other exactly 0, is expected green.
        // Adding 0.05 or 0.1 on the other axis, or a plain tilt, stays grey.
        float[][] green = {{0, 0}, {0, 9.8f}, {-9.8f, 0}}, grey = {{0.05f, 5}, {3, -2}, {0.1f, 9.8f}};
        for (float[] t : green) {
            tilt(t[0], t[1]);
            assertEquals(Color.rgb(32, 255, 32), a.angleText.getCurrentTextColor());
        }
        for (float[] t : grey) {
            tilt(t[0], t[1]);
            assertEquals(Color.rgb(180, 180, 180), a.angleText.getCurrentTextColor());
        }
    }

    @Test
    public void calibrateSavesOffsetsOrRefusesAndLongPressResets() {
        LevelMeter a = open();
        // A reading of 0.5 and −0.4 is accepted as a calibration, after which the same reading
        // shows zero on both axes.
        tilt(0.5f, -0.4f);
        a.calibrateBtn.performClick();
        toast(a, R.string.calibrate_ok);
        tilt(0.5f, -0.4f);
        assertEquals("X: 0°      Y: 0°", text(a));
        // A fresh activity reloads the saved offsets, so a calibration outlives the instance that
        // set it.
        a = open();
        assertEquals(0.5f, a.calibrateOffsetX, 0);
        assertEquals(-0.4f, a.calibrateOffsetY, 0);
        // Readings of 1.2 on x or −1 on y are refused with the error toast and leave the stored
        // offset at 0.5.
        for (float[] t : new float[][]{{1.2f, 0}, {0, -1}}) {
            tilt(t[0], t[1]);
            a.calibrateBtn.performClick();
            toast(a, R.string.calibrate_error);
            assertEquals(0.5f, a.calibrateOffsetX, 0);
        }
        tilt(0.3f, 0.2f);
        View b = a.calibrateBtn;
        long t = SystemClock.uptimeMillis();
        // Idling one second between down and up lets the button's long-press detection fire; that
        // long press is what resets the offsets and shows the reset toast.
        b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        b.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
        toast(a, R.string.calibrate_reset);
        assertEquals(0, a.calibrateOffsetX, 0);
        // Opening a new activity confirms that the reset also cleared the stored Y offset.
        assertEquals(0, open().calibrateOffsetY, 0);
    }

    @Test
    public void backAndLeavingFinishAndVisitsAreCounted() {
        LevelMeter a = open();
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
        // The second visit is only paused, yet it is expected to finish, so leaving the screen
        // ends it as well as the back button does.
        ActivityController<LevelMeter> c = visit();
        c.pause();
        assertTrue(c.get().isFinishing());
        // Each of the two activities opened in this test counted one view, so both the field and
        // the stored counter read 2.
        assertEquals(2, c.get().viewCount);
        assertEquals(2, c.get().prefs.getInt("viewCounter", 0));
    }

    @Test
    public void nativeAdFillsCard() throws Exception {
        LevelMeter a = open();
        // The ads stand-in never serves; the activity's own listener class is called directly.
        Constructor<?> k = Class.forName(LevelMeter.class.getName() + "$1").getDeclaredConstructor(LevelMeter.class);
        k.setAccessible(true);
        NativeAd.OnNativeAdLoadedListener listener = (NativeAd.OnNativeAdLoadedListener) k.newInstance(a);
        // The first ad has no image and no call-to-action text. The second replaces it, so the
        // card ends with a single child showing the second ad's texts.
        listener.onNativeAdLoaded(new NativeAdImpl("Old", "B", null, null));
        listener.onNativeAdLoaded(new NativeAdImpl("Head", "Body", new NativeAdImageImpl(new ColorDrawable()), "Go"));
        ViewGroup card = a.findViewById(R.id.cardViewNative);
        assertEquals(1, card.getChildCount());
        assertEquals("Head", ((TextView) card.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Go", ((TextView) card.findViewById(R.id.ad_call_to_action)).getText().toString());
    }
}
