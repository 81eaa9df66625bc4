/*
 * Robolectric tests for the altimeter screen. Each test builds the activity through start, which
 * writes the unit and coordinate settings to the "main" preferences, optionally adds pressure and
 * orientation sensors, grants location permission and enables GPS. Helpers then feed location
 * fixes and sensor events, drain the main looper and read view text. Geocoding is replaced by a
 * shadow that answers with "lat,lon", so address assertions can match exactly.
 */
package altimeter;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;
import com.example.altimeterapplication.helper.CustomCompassView;
import com.example.altimeterapplication.ui.activities.altimeter.AltimeterActivity;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AltimeterActivityTest.Geo.class)
public class AltimeterActivityTest {
    /**
     * Answers every reverse geocode with one address whose line is the coordinates joined by a
     * comma, for example "40.446195,-79.948862"; max is ignored.
     */
    @Implements(Geocoder.class)
    public static class Geo {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address a = new Address(Locale.ENGLISH);
            a.setAddressLine(0, lat + "," + lon);
            return Collections.singletonList(a);
        }
    }

    static final String[] PERMS = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    Application app = RuntimeEnvironment.getApplication();
    SensorManager sm = (SensorManager) app.getSystemService("sensor");
    LocationManager lm = (LocationManager) app.getSystemService("location");
    /**
     * Created for every test but registered with the sensor manager only when start is asked for
     * sensors.
     */
    Sensor p = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE), o = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
    AltimeterActivity act;
    /**
     * Base for fix timestamps; each fix moves it on by 2 s.
     */
    long t = SystemClock.elapsedRealtimeNanos();

    void start(boolean sensors, String unit, int coords, int pressureUnit) {
        // Committed before the activity is built, so it reads them at creation; gpsCoordFormat 0
        // gives decimal text and 1 gives degree-minute-second text in these tests.
        prefs(unit, pressureUnit).putInt("gpsCoordFormat", coords).commit();
        if (sensors) {
            shadowOf(sm).addSensor(p);
            shadowOf(sm).addSensor(o);
        }
        shadowOf(app).grantPermissions(PERMS);
        shadowOf(lm).setProviderEnabled("gps", true);
        act = Robolectric.buildActivity(AltimeterActivity.class).setup().get();
    }

    android.content.SharedPreferences.Editor prefs(String unit, int pressureUnit) {
        return app.getSharedPreferences("main", 0).edit().putString("altitude", unit).putInt("pressureUnit", pressureUnit);
    }

    void fix(double lat, double lon) throws Exception {
        Location l = new Location("gps");
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAltitude(300);
        l.setAccuracy(8f);
        // Each fix is stamped 2 s after the previous one, so no two fixes share a timestamp.
        l.setElapsedRealtimeNanos(t += 2_000_000_000L);
        shadowOf(lm).simulateLocation(l);
        idle();
    }

    void idle() throws Exception {
        // Sleeping between drains gives work that finishes off the main thread time to post back;
        // ten rounds of 20 ms allow about 200 ms in all.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void send(Sensor s, float value, int times) {
        for (int i = 0; i < times; i++) {
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s).setValues(new float[] {value, 0, 0}).build(), s);
        }
    }

    String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    void click(int id) throws Exception {
        act.findViewById(id).performClick();
        idle();
    }

    // needle turn {from, to} in degrees
    float[] turn(int id) {
        // In a rotation matrix, m[0] is the cosine and m[3] the sine, so atan2 recovers the angle
        // in -180..180 degrees; samples at 0 and 5000 ms give the turn's start and its value after
        // 5 s.
        Animation a = act.findViewById(id).getAnimation();
        Transformation tr = new Transformation();
        float[] r = new float[2], m = new float[9];
        a.setStartTime(0);
        for (int i = 0; i < 2; i++) {
            a.getTransformation(i * 5000, tr);
            tr.getMatrix().getValues(m);
            r[i] = (float) Math.toDegrees(Math.atan2(m[3], m[0]));
        }
        return r;
    }

    float dial(long ms) {
        // Advances the main looper's clock by ms, running the dial steps posted in that time, then
        // reads the dial angle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return ((CustomCompassView) act.findViewById(R.id.ivCompass)).angle;
    }

    @Test
    public void fixShowsReadingsAddressBroadcastsThenBarometerMovesNeedles() throws Exception {
        start(true, "meter", 0, 0);
        fix(40.446195, -79.948862);
        // A fix at altitude 300 shows 334 here, and the 8 m accuracy shows with two decimals and a
        // double space before the unit.
        assertEquals("334", text(R.id.tvGPS));
        assertEquals("40.446195", text(R.id.tvLat));
        assertEquals("-79.948862", text(R.id.tvLng));
        assertEquals("8.00  m", text(R.id.tvHoriAcc));
        assertEquals("0.20  m", text(R.id.tvEleAcc));
        assertEquals("40.446195,-79.948862", text(R.id.tvAddress));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Every broadcast must name this app's package.
        for (Intent i : sent) assertEquals(app.getPackageName(), i.getPackage());
        assertEquals(40.446195, ((Location) sent.get(0).getParcelableExtra("currentLocation")).getLatitude(), 0);
        // The first broadcast carries the Location and the last one the geocoded address.
        assertEquals("40.446195,-79.948862", sent.get(sent.size() - 1).getStringExtra("currentAddress"));
        // A single pressure event is enough for the API altitude and the needles, unlike the
        // pressure text.
        send(p, 1000f, 1);
        assertEquals("110", text(R.id.tvAPI));
        assertArrayEquals(new float[] {0, 39.92f}, turn(R.id.ivNeedleLarge), 0.01f);
        // The small needle turns about one tenth as far as the large one: 3.99 against 39.92.
        assertArrayEquals(new float[] {0, 3.99f}, turn(R.id.ivNeedleSmall), 0.01f);
    }

    @Test
    public void everyEleventhPressureEventShowsPressureAndBarometerAltitude() {
        start(true, "meter", 0, 0);
        // Ten events still leave "-"; only the eleventh shows the reading and a barometer
        // altitude.
        send(p, 1013.25f, 10);
        assertEquals("-", text(R.id.tvAirPressure));
        send(p, 1013.25f, 1);
        assertEquals("1013.25 hPa", text(R.id.tvAirPressure));
        assertEquals("131", text(R.id.tvBM));
    }

    @Test
    public void pressureUnitsConvertAndUnknownShowsZero() throws Exception {
        start(true, "meter", 0, 0);
        send(p, 1013.25f, 11);
        // 1013.25 hPa is one standard atmosphere; 759.94 is 1013.25 × 0.75 rounded, and unit 5
        // matches none of the others, so it shows 0.00 with no unit.
        String[] want = {"1.00 atm", "14.70 psi", "29.92 inHg", "759.94 mmHg", "0.00"};
        for (int u = 1; u <= 5; u++) {
            prefs("meter", u).commit();
            // The activity re-reads the settings on this broadcast; idle lets the redraw finish
            // before the check.
            app.sendBroadcast(new Intent("unitsSettingsChanged"));
            idle();
            assertEquals(want[u - 1], text(R.id.tvAirPressure));
        }
    }

    @Test
    public void withoutSensorsBarometerRowsAndDialAreHidden() {
        start(false, "meter", 0, 0);
        // With neither pressure nor orientation sensor present, every barometer and compass view
        // must be GONE.
        for (int id : new int[] {R.id.clBM, R.id.tvAirPressureHeader, R.id.tvAirPressure, R.id.ivCompass, R.id.txt_north}) {
            assertEquals(View.GONE, act.findViewById(id).getVisibility());
        }
    }

    @Test
    public void grantStartsOneSecondUpdatesAndPauseStopsTheDialLoop() {
        ActivityController<AltimeterActivity> c = Robolectric.buildActivity(AltimeterActivity.class).setup();
        act = c.get();
        shadowOf(app).grantPermissions(PERMS);
        // Request code 100 with both results 0, the granted value, takes the same path as a user's
        // grant.
        act.onRequestPermissionsResult(100, PERMS, new int[] {0, 0});
        assertEquals(1000, shadowOf(lm).getLocationRequests("gps").get(0).getIntervalMillis());
        c.pause();
        // After pause, the compass step must no longer be queued on the handler.
        assertFalse(act.getHandler().hasCallbacks(act.getCompassRunnable()));
    }

    @Test
    public void compassEasesTheShortWayToTheHeading() {
        start(true, "meter", 0, 0);
        // Heading 90 gives the dial a target of 270; from 0 the short way is downward, so after 20
        // ms it reads 351.9, 8.1 degrees past north, and after 5 s it has settled.
        send(o, 90f, 1);
        assertEquals(351.9f, dial(20), 0.01f);
        assertEquals(270f, dial(5000), 0.01f);
        // Either whole degree is accepted, allowing for truncation of a value just under 90.
        assertTrue(text(R.id.txt_north).matches("(89|90)° E"));
    }

    @Test
    public void compassCrossesNorthUpwardAndLabelsByNearest() {
        start(true, "meter", 0, 0);
        // Heading 10 settles the dial at 350; heading 350 then targets 10, and the short way runs
        // upward through 360, 1.8 degrees in the first 20 ms.
        send(o, 10f, 1);
        dial(5000);
        assertTrue(text(R.id.txt_north).matches("(9|10)° N"));
        send(o, 350f, 1);
        assertEquals(351.8f, dial(20), 0.01f);
        assertEquals(10f, dial(5000), 0.01f);
        // Both 10 and 350 degrees are labelled N.
        assertTrue(text(R.id.txt_north).matches("(349|350)° N"));
    }

    @Test
    public void dmsCoordinatesNameTheHemisphere() throws Exception {
        start(true, "meter", 1, 0);
        fix(40.446195, -79.948862);
        // Seconds are truncated, not rounded: 0.446195° is 26.7717', and 0.7717' is 46.30''; for
        // the longitude, 0.948862° is 56.9317', and its 55.90'' shows as 55. The sign is dropped
        // and S or W names the negative side.
        assertEquals("40° 26' 46'' N", text(R.id.tvLat));
        assertEquals("79° 56' 55'' W", text(R.id.tvLng));
        fix(-33.8688, 151.2093);
        assertEquals("33° 52' 7'' S", text(R.id.tvLat));
        assertEquals("151° 12' 33'' E", text(R.id.tvLng));
    }

    @Test
    public void shareCopyRefreshAndBack() throws Exception {
        start(true, "meter", 0, 0);
        fix(40.446195, -79.948862);
        send(p, 1000f, 1);
        click(R.id.ivShareReadings);
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Barometer altitude is still 0 after one pressure event, since it only updates on the
        // eleventh.
        assertTrue(shared, shared.startsWith("GPS Altitude: 334\nAPI Altitude: 110\nBarometer Altitude: 0\nLatitude: 40.446195"));
        assertTrue(shared.contains("Address: 40.446195,-79.948862"));
        click(R.id.ivCopyReadings);
        // The clipboard must hold exactly the text that was shared.
        assertEquals(shared, ((ClipboardManager) app.getSystemService("clipboard")).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Readings copied", ShadowToast.getTextOfLatestToast());
        click(R.id.ivNavRefresh);
        send(p, 950f, 1);
        // After a refresh, a 950 hPa event shows API altitude 540 and swings the large needle the
        // other way, so atan2 reports -165.45.
        assertEquals("540", text(R.id.tvAPI));
        assertArrayEquals(new float[] {0, -165.45f}, turn(R.id.ivNeedleLarge), 0.01f);
        click(R.id.back);
        assertTrue(act.isFinishing());
    }

    @Test
    public void offlineRefreshAndShareWithoutAppShowToasts() throws Exception {
        start(true, "meter", 0, 0);
        // With no active network, refresh shows a toast instead of fetching.
        shadowOf((ConnectivityManager) app.getSystemService("connectivity")).setActiveNetworkInfo(null);
        click(R.id.ivNavRefresh);
        assertEquals("No Internet Available!", ShadowToast.getTextOfLatestToast());
        // checkActivities(true) makes starting an activity that nothing can handle fail, so
        // sharing shows the no-app toast.
        shadowOf(app).checkActivities(true);
        click(R.id.ivShareReadings);
        assertEquals("No app found to start share process", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unitsChangeRedrawsInFeetWithNeedlesFromRest() throws Exception {
        start(true, "meter", 0, 0);
        fix(40.446195, -79.948862);
        send(p, 1000f, 1);
        prefs("feet", 0).commit();
        app.sendBroadcast(new Intent("unitsSettingsChanged"));
        idle();
        // Metre readings convert by about 3.28084: 8 m shows as 26.25 ft and 0.20 m as 0.66 ft.
        assertEquals("1097", text(R.id.tvGPS));
        assertEquals("26.25  ft", text(R.id.tvHoriAcc));
        assertEquals("0.66  ft", text(R.id.tvEleAcc));
        assertEquals("363", text(R.id.tvAPI));
        // 130.99 is about 3.28 times the metre turn of 39.92, measured again from rest.
        assertArrayEquals(new float[] {0, 130.99f}, turn(R.id.ivNeedleLarge), 0.01f);
    }
}
