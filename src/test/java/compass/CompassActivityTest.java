/*
 * Drives CompassActivity with orientation sensor events through Robolectric's shadow sensor
 * manager. It checks the dial angle and heading text each event produces, that events stop
 * changing the text once the activity is paused, and that the back view finishes it. A second test
 * feeds native ads to CompassNativeAdCallback and checks that the card shows only the latest.
 */
package compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.altimeterapplication.ui.activities.compass.CompassActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {
    @Test
    public void dialAndHeadingFollowSensorUntilPaused() {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sm);
        // The orientation sensor is registered before setup so the activity can find it and listen
        // to it.
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadow.addSensor(sensor);
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
        CompassActivity activity = controller.get();
        TextView text = activity.findViewById(R.id.txt_north);
        // Each pair is the azimuth sent in values[0] and the expected dial angle, which is 360
        // minus the azimuth wrapped into 0..360: 22.6 gives 337.4, and 0 stays 0.
        float[][] cases = {{90, 270}, {200, 160}, {350, 10}, {22.6f, 337.4f}, {0, 0}};
        // The text shows whole degrees cut down, not rounded, so 22.6 reads 22. A direction letter
        // follows: 90 is E, 200 is S, and both 350 and 22 are N.
        String[] shown = {"90° E", "200° S", "350° N", "22° N", "0° N"};
        for (int i = 0; i < cases.length; i++) {
            shadow.sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(sensor, new float[] {cases[i][0], 0, 0}).build());
            assertEquals(cases[i][1], activity.compassView.angle, 0.001);
            assertEquals(shown[i], text.getText().toString());
        }
        controller.pause();
        // After pause, an azimuth of 90 no longer reaches the text, which keeps the last value.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {90, 0, 0}).build());
        assertEquals("0° N", text.getText().toString());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdFillsCard() {
        CompassActivity activity = Robolectric.setupActivity(CompassActivity.class);
        CardView card = activity.findViewById(R.id.cardViewNative);
        assertEquals(0, card.getChildCount());
        CompassNativeAdCallback callback = new CompassNativeAdCallback(activity);
        callback.onNativeAdLoaded(new com.google.android.gms.internal.ads.NativeAdImpl("Headline", "Body", null, "Install"));
        // A second ad replaces the first rather than adding a view beside it.
        callback.onNativeAdLoaded(new com.google.android.gms.internal.ads.NativeAdImpl("Newer", "Body", null, "Install"));
        assertEquals(1, card.getChildCount());
        TextView headline = ((NativeAdView) card.getChildAt(0)).findViewById(R.id.ad_headline);
        assertEquals("Newer", headline.getText().toString());
    }
}
