/*
 * Checks GeoidGrid.getElevation against EGM96 heights read straight from a quarter-degree .gtx
 * grid file. Before each test the file's bytes are wrapped and AltimeterActivity loads the app's
 * own grid. egm reads one stored node and h queries the app. At nodes the two must agree; between
 * nodes the app must match a 4×4 cubic built from egm values, and in the last band before each
 * pole a bilinear blend.
 */
package altimeter;

import com.example.altimeterapplication.ui.activities.altimeter.AltimeterActivity;
import geo.GeoPoint;
import geo.GeoidGrid;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GeoidGridTest {
    ByteBuffer gtx;

    @Before
    public void load() throws Exception {
        gtx = ByteBuffer.wrap(Files.readAllBytes(Paths.get("/usr/share/proj/egm96_15.gtx")));
        AltimeterActivity.loadGeoidGrid(RuntimeEnvironment.getApplication());
    }

    // EGM96 from proj-data; the grid's rows at ±89.74 hold its rows at ±89.75
    double egm(double lat, double lon) {
        // Row 0 is latitude -90 with four rows per degree, so latitude 47 gives row 47*4+360 =
        // 548, while 89.74 is first scaled to 89.75 and lands on row 719.
        int row = (int) Math.round((Math.abs(lat) == 89.74 ? lat * 89.75 / 89.74 : lat) * 4) + 360;
        // Values start after a 40-byte header, four bytes each and 1440 per row. Column 0 is
        // longitude -180, so longitude 0 lands at column 720. For 300.125, 1200.5 rounds up to
        // 1201, and (1201+720) mod 1440 gives column 481.
        return gtx.getFloat(40 + 4 * (row * 1440 + Math.floorMod((int) Math.round(lon * 4) + 720, 1440)));
    }

    double h(double lat, double lon) {
        return GeoidGrid.getElevation(new GeoPoint(lat, lon));
    }

    // the cubic through v[0..3] at steps 0..3, read at step u
    static double cubic(double[] v, double u) {
        double s = 0;
        for (int k = 0; k < 4; k++) {
            double w = v[k];
            for (int m = 0; m < 4; m++) {
                // Lagrange weight: the product over m≠k of (u-m)/(k-m) is 1 at u=k and 0 at the
                // other integer steps. With v = {0,1,2,3} and u = 1.5 the sum is 1.5.
                w *= m == k ? 1 : (u - m) / (k - m);
            }
            s += w;
        }
        return s;
    }

    double bilinear(double lat, double lon, double lat0, double lat1) {
        // lon0 is the column at or west of lon and w the fraction across it. u is the fraction
        // between the two given latitudes, which near the poles are 0.26 apart, not 0.25. For
        // (89.9, 300.1) that gives lon0 300, w 0.4 and u about 0.615.
        double lon0 = Math.floor(lon * 4) / 4, u = (lat - lat0) / (lat1 - lat0), w = (lon - lon0) * 4;
        return (1 - u) * ((1 - w) * egm(lat0, lon0) + w * egm(lat0, lon0 + 0.25))
                + u * ((1 - w) * egm(lat1, lon0) + w * egm(lat1, lon0 + 0.25));
    }

    @Test
    public void heightsAtAndBetweenGridPointsMatchEgm96() {
        assertEquals(17.16, h(0, 0), 0.005);
        Random r = new Random(7);
        for (int k = 0; k < 300; k++) {
            // Latitude steps through nodes from -88 to 87.5, so the cubic's rows from lat-0.25 to
            // lat+0.5 stay within ±88.
            double lat = r.nextInt(703) / 4.0 - 88, lon = r.nextInt(1440) / 4.0, fx = r.nextDouble(), fy = r.nextDouble();
            assertEquals(egm(lat, lon), h(lat, lon), 0.0051);
            double[] col = new double[4], v = new double[4];
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 4; j++) {
                    // j walks latitude and i longitude, each from one node before to two after, so
                    // the query point falls between steps 1 and 2.
                    v[j] = egm(lat + (j - 1) / 4.0, lon + (i - 1) / 4.0);
                }
                col[i] = cubic(v, 1 + fx);
            }
            // fx is applied along latitude first, then fy across the four column results, matching
            // the offsets fx/4 and fy/4 in the query.
            assertEquals(cubic(col, 1 + fy), h(lat + fx / 4, lon + fy / 4), 0.01);
        }
    }

    @Test
    public void nearThePolesBilinearWeightsEachCornerByItsDistance() {
        // On the 89.74 row itself u is 0, so only the two lower corners count. The southern cases
        // take -90 as lat0 and -89.74 as lat1.
        assertEquals(bilinear(89.74, 300.125, 89.74, 90), h(89.74, 300.125), 0.0051);
        assertEquals(bilinear(89.9, 300.1, 89.74, 90), h(89.9, 300.1), 0.0051);
        assertEquals(bilinear(-89.99, 210.1, -90, -89.74), h(-89.99, 210.1), 0.0051);
        assertEquals(bilinear(-89.8, 210.2, -90, -89.74), h(-89.8, 210.2), 0.0051);
    }
}
