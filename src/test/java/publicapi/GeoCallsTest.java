/*
 * Checks the geographic helpers: GeoPoint normalisation and equality, the geoid grid reader's
 * format checks, the stored Qibla target, and how the compass view turns its drawable. The grid
 * test overwrites the shared static grid, so afterwards it reloads the real one for any other code
 * that reads it.
 */
package publicapi;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import app.map.QiblaPreferences;
import com.example.altimeterapplication.helper.CustomCompassView;
import com.example.altimeterapplication.ui.activities.altimeter.AltimeterActivity;
import geo.*;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GeoCallsTest {
    final Context app = RuntimeEnvironment.getApplication();

    static boolean read(byte[] b) {
        return GeoidGrid.readGrid(new BufferedInputStream(new ByteArrayInputStream(b)));
    }

    @Test
    public void geoPointNormalizes() {
        // A latitude past a pole folds back (100 to 80, −100 to −80, 280 to −80), and longitude
        // wraps into 0–360 (−10 to 350, 725 to 5).
        GeoPoint p = new GeoPoint(100, -10);
        assertEquals(80, p.latitude, 0);
        assertEquals(350, p.longitude, 0);
        p = new GeoPoint(-100, 725);
        assertEquals(-80, p.latitude, 0);
        assertEquals(5, p.longitude, 0);
        assertEquals(-80, new GeoPoint(280, 0).latitude, 1e-9);
        // Equality tolerates a 5e-9 latitude difference and treats longitude 380 as 20, but a 2e-8
        // difference makes points unequal.
        assertEquals(new GeoPoint(10, 20), new GeoPoint(10 + 5e-9, 380));
        assertNotEquals(new GeoPoint(10, 20), new GeoPoint(10, 20 + 2e-8));
    }

    @Test
    public void readGridChecksFormat() {
        // north pole +10 (two bytes), grid[0][0] +5, grid[0][1] -15, then zeros to the final total
        byte[] b = new byte[719 * 1440 + 4];
        Arrays.fill(b, (byte) 0x40);
        b[0] = (byte) 0xC0;
        b[1] = 0x0A;
        b[2] = 0x45;
        b[3] = 0x31;
        try {
            assertTrue(read(b));
            assertEquals(10, GeoidGrid.npval);
            assertEquals(15, GeoidGrid.grid[0][0]);
            assertEquals(0, GeoidGrid.grid[0][1]);
            // The input must have exactly the expected length: one byte short or one byte over is
            // rejected, and so is a changed final byte.
            assertFalse(read(Arrays.copyOf(b, b.length - 1)));
            assertFalse(read(Arrays.copyOf(b, b.length + 1)));
            b[b.length - 1] = 0x41;
            assertFalse(read(b));
        } finally {
            // Clearing loaded and reloading through AltimeterActivity puts the real grid back even
            // when an assertion above failed.
            GeoidGrid.loaded = false;
            AltimeterActivity.loadGeoidGrid(app);
        }
        assertTrue(GeoidGrid.loaded);
    }

    @Test
    public void qiblaPreferencesSetsKaaba() {
        QiblaPreferences q = new QiblaPreferences(app);
        // preferences is the private "QiblaDirectionPreferences" store, the same object the
        // context returns.
        assertSame(app.getSharedPreferences("QiblaDirectionPreferences", 0), q.preferences);
        assertEquals(21.422487, QiblaPreferences.qiblaLocation.getLatitude(), 0);
        assertEquals(39.826206, QiblaPreferences.qiblaLocation.getLongitude(), 0);
    }

    @Test
    public void compassDrawsDrawableTurned() {
        List<String> ops = new ArrayList<>();
        // This Canvas records translate and rotate calls instead of applying them, and the
        // drawable records its bounds when drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)) {
            public void translate(float x, float y) { ops.add("t" + x + "," + y); }
            public void rotate(float d) { ops.add("r" + d); }
        };
        CustomCompassView view = new CustomCompassView(app, null);
        view.setImageDrawable(new ColorDrawable() {
            public void draw(Canvas c) { ops.add("d" + getBounds().toShortString()); }
        });
        view.layout(0, 0, 200, 100);
        view.angle = 90;
        view.draw(canvas);
        // The turn is about the view's centre (100, 50): move there, rotate by angle, move back,
        // then draw over the full bounds.
        assertEquals("[t100.0,50.0, r90.0, t-100.0,-50.0, d[0,0][200,100]]", ops.toString());
    }
}
