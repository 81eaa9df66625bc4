/*
 * Checks the map screen built from the last known GPS fix: the address and coordinate texts, the
 * camera, the altitude marker, the copy buttons, the map-type dialog, back navigation and the
 * error toast. A Geocoder shadow returns whatever the test stores in Geo.found. open therefore
 * sets both the fix and the geocoder answer before creating the activity, then runs the main
 * looper. The map is checked through its delegate's camera, markers and map type.
 */
package map;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.example.altimeterapplication.MapActivity;
import com.example.altimeterapplication.ui.activities.home.HomeActivity;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapActivityTest.Geo.class)
public class MapActivityTest {
    /**
     * Geo replaces Geocoder.getFromLocation. A stored IOException is thrown; anything else, null
     * included, is returned as the address list. found is static, so it is set before the activity
     * asks for addresses.
     */
    @Implements(Geocoder.class)
    public static class Geo {
        static Object found;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) throws IOException {
            if (found instanceof IOException) {
                throw (IOException) found;
            }
            return (List<Address>) found;
        }
    }

    /**
     * Copied text ends with this tail followed by the app's package name, which the copy
     * assertions append.
     */
    private static final String TAIL = "\n\nGPS Altimeter\n\nhttps://play.google.com/store/apps/details?id=";

    private MapActivity open(Location fix, Object found) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation("gps", fix);
        Geo.found = found;
        // Toasts are reset so the toast checks see only what this activity shows.
        ShadowToast.reset();
        MapActivity activity = Robolectric.setupActivity(MapActivity.class);
        // Idling lets location and geocoding work that the activity posts to the main looper
        // finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Location fix(double lat, double lon) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        // An altitude of 123.456789 gives the marker title "123.45 m", cut to two decimals rather
        // than rounded.
        location.setAltitude(123.456789);
        return location;
    }

    private MapActivity openLondon() {
        Address address = new Address(Locale.UK);
        address.setAddressLine(0, "10 Downing St, London");
        return open(fix(51.507351, -0.127758), List.of(address));
    }

    @Test
    public void lastLocationFillsTextsCameraAndMarker() {
        MapActivity activity = openLondon();
        assertEquals("10 Downing St, London", activity.binding.addressText.getText().toString());
        // 51.507351 and −0.127758 show as "51.50, -0.12" because they are cut to two decimals;
        // rounding would give 51.51 and -0.13.
        assertEquals("51.50, -0.12", activity.binding.coordinatesText.getText().toString());
        CameraPosition camera = activity.map.delegate.getCameraPosition();
        assertEquals(51.507351, camera.target.latitude, 0);
        assertEquals(-0.127758, camera.target.longitude, 0);
        // On the success path the camera sits exactly on the fix at zoom 15, and no toast appears.
        assertEquals(15f, camera.zoom, 0);
        assertEquals("123.45 m", activity.map.delegate.markers.get(0).getTitle());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void copyButtonsAndMyLocation() {
        MapActivity activity = openLondon();
        ClipboardManager clipboard = activity.clipboardManager;
        activity.binding.copyAddressButton.performClick();
        assertEquals("Address: 10 Downing St, London" + TAIL + activity.getPackageName(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("address copied", ShadowToast.getTextOfLatestToast());
        activity.binding.copyCoordinatesButton.performClick();
        assertEquals("Latitude, Longitude: 51.50, -0.12" + TAIL + activity.getPackageName(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Latitude and Longitude copied", ShadowToast.getTextOfLatestToast());

        // The camera is moved away first, so the button must really bring it back to the fix.
        activity.map.delegate.moveCamera(new CameraUpdate(new LatLng(1, 2), 3f));
        activity.myLocationButton.performClick();
        CameraPosition camera = activity.map.delegate.getCameraPosition();
        assertEquals(51.507351, camera.target.latitude, 0);
        assertEquals(-0.127758, camera.target.longitude, 0);
    }

    @Test
    public void mapTypePickerShowsAndSetsType() {
        MapActivity activity = openLondon();
        // Rows 2, 0 and 3 each change the type. Every pass therefore starts from the type the
        // previous pass picked, and the checked row must follow it.
        for (int row : new int[] {2, 0, 3}) {
            int type = activity.map.delegate.getMapType();
            activity.binding.mapTypeButton.performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ListView list = dialog.getListView();
            // The checked row is the map type minus one, and row 1 reads "Satellite".
            assertEquals(type - 1, list.getCheckedItemPosition());
            assertEquals("Satellite", list.getAdapter().getItem(1).toString());
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
            shadowOf(Looper.getMainLooper()).idle();
            // Picking row r sets map type r + 1 and closes the dialog.
            assertEquals(row + 1, activity.map.delegate.getMapType());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void backGoesHome() {
        MapActivity activity = openLondon();
        activity.binding.back.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Back starts home with CLEAR_TOP set and finishes the map screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noLocationOrNoAddressShowsToast() {
        Address line = new Address(Locale.UK);
        line.setAddressLine(0, "Somewhere");
        Location london = fix(51.507351, -0.127758);
        // Each pair is a fix and a geocoder answer: no fix, an empty list, null, an address with
        // no lines, a thrown IOException, and a fix at 1.5, 2.25 with an address line. Every case
        // ends in a toast starting "Something went wrong".
        Object[][] cases = {
            {null, List.of(line)}, {london, List.of()}, {london, null}, {london, List.of(new Address(Locale.UK))},
            {london, new IOException("offline")}, {fix(1.5, 2.25), List.of(line)},
        };
        for (Object[] c : cases) {
            open((Location) c[0], c[1]);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something went wrong"));
        }
    }
}
