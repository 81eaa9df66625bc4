/*
 * Exercises HomeActivity under Robolectric across several areas: the sliding menu, location fixes
 * turned into height above the geoid with an address and broadcasts, and the elevation response
 * listener. It also covers card and drawer navigation, the exit dialog, permission and
 * location-update handling, and native ads. Static app state is reset before each test. Helpers
 * drive the shadow location manager, pump the main looper while background work finishes, and read
 * back the next started activity or the broadcasts sent.
 */
package home;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.internal.ANRequestQueue;
import com.example.altimeterapplication.ui.activities.home.HomeActivity;
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;

import geo.GeoPoint;
import geo.GeoidGrid;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R;
import com.google.android.gms.internal.ads.NativeAdImageImpl;
import com.google.android.gms.internal.ads.NativeAdImpl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Listed in the order the activity requests them, since the permission test compares the
     * arrays.
     */
    private static final String[] PERMS = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    private final Application ctx = RuntimeEnvironment.getApplication();
    private final LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
    /**
     * The Play Store link the rate actions are expected to open.
     */
    private final String store = "market://details?id=" + ctx.getPackageName();

    /**
     * Replaces Geocoder lookups with one address reading "Street " plus the latitude, so the
     * address view and its broadcast are predictable. Only the test configured with it uses it.
     */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, "Street " + lat);
            return Collections.singletonList(address);
        }
    }

    @Before
    public void reset() {
        // These statics outlive a single test, so ad timing, the cached interstitial and the
        // grid's loaded flag start over each time. With loaded false, a test can tell whether a
        // fix made the grid load.
        app.state.AdTimerState.canShowAd = true;
        app.state.AdTimerState.elapsedSeconds = 0;
        app.ads.InterstitialAds.interstitialAd = null;
        GeoidGrid.loaded = false;
    }

    private HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private void idle(long ms) {
        // Advances the paused main looper's clock by ms, running each task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Lets background work (timers, geocoding, the elevation request) answer on the main looper.
    private void settle() throws Exception {
        // Twelve rounds of a real 50 ms sleep followed by 100 ms of looper time. The sleeps let
        // other threads work, and the idles run whatever they posted back.
        for (int i = 0; i < 12; i++) {
            Thread.sleep(50);
            idle(100);
        }
        if (ANRequestQueue.instance != null) {
            // Waits for each pending network request to finish. The list is copied first because
            // finished requests may leave the queue while it is walked.
            for (ANRequest request : new ArrayList<>(ANRequestQueue.instance.currentRequests)) request.future.get();
        }
        // One more idle delivers the callbacks those requests posted.
        idle(100);
    }

    private String next(HomeActivity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // An explicit intent gives the class name after its last dot, such as "AltimeterActivity";
        // an implicit one gives action and data joined by a space. Fails if nothing was started.
        return intent.getComponent() != null ? intent.getComponent().getClassName().replaceAll(".*\\.", "") : intent.getAction() + " " + intent.getDataString();
    }

    private void fix(double lat, double alt, int n) {
        Location l = new Location("gps");
        l.setLatitude(lat);
        // Longitude is fixed at 8, so only latitude and altitude vary between fixes.
        l.setLongitude(8);
        l.setAltitude(alt);
        l.setTime(System.currentTimeMillis());
        // Each fix is 4,000 seconds later on the elapsed clock than the one before: n = 2 gives
        // 8,000,000,000,000 ns.
        l.setElapsedRealtimeNanos(n * 4_000_000_000_000L);
        shadowOf(lm).simulateLocation(l);
    }

    private List<String> broadcasts() {
        List<String> sent = new ArrayList<>();
        for (Intent i : shadowOf(ctx).getBroadcastIntents()) {
            // The extra's key is the action with "Changed" removed, so "currentAddressChanged" is
            // read from "currentAddress". Intents without that extra are skipped.
            Object extra = i.getExtras() == null ? null : i.getExtras().get(i.getAction().replace("Changed", ""));
            if (extra != null) sent.add(i.getAction() + " " + extra);
        }
        return sent;
    }

    @Test
    public void toolbarButtonOpensAndClosesMenuAndContentTapClosesIt() throws Exception {
        HomeActivity a = start();
        SlidingRootNavLayout nav = a.findViewById(R.id.srn_root_layout);
        // Setup wraps the content root in the sliding layout.
        assertSame(nav, a.binding.root.getParent());
        View navButton = null;
        // The menu toggle is taken as the toolbar's ImageButton child; if there were several, the
        // last would be used.
        for (int i = 0; i < a.binding.toolbar.getChildCount(); i++) {
            if (a.binding.toolbar.getChildAt(i) instanceof ImageButton) navButton = a.binding.toolbar.getChildAt(i);
        }
        navButton.performClick();
        // 400 ms lets the slide animation finish before its end state is checked.
        idle(400);
        assertTrue(nav.isMenuOpened());
        assertTrue(a.binding.root.getTranslationX() > 0);
        navButton.performClick();
        idle(400);
        assertFalse(nav.isMenuOpened());
        assertEquals(0f, a.binding.root.getTranslationX(), 0f);
        navButton.performClick();
        idle(400);
        // A tap on the slid-aside altimeter card: the menu closes and the card still opens its screen.
        int[] at = new int[2];
        a.binding.altimeter.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // Down and up 10 pixels inside the card's top-left corner, sent through the sliding layout
        // as a real tap would be.
        nav.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        nav.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
        settle();
        assertFalse(nav.isMenuOpened());
        assertEquals("AltimeterActivity", next(a));
    }

    @Test
    @Config(shadows = StreetGeocoder.class)
    public void fixShowsHeightAboveGeoidAndAddressOnce() throws Exception {
        shadowOf(ctx).grantPermissions(PERMS);
        HomeActivity a = start();
        fix(47, 600.9, 1);
        settle();
        assertTrue(GeoidGrid.loaded);
        // Expected reading: GPS altitude minus the geoid height at the same point, cut to an int.
        int shown = (int) (600.9 - GeoidGrid.getElevation(new GeoPoint(47, 8)));
        assertEquals(shown, a.getSpeedometer().currentValue);
        assertEquals("Street 47.0", ((TextView) a.findViewById(R.id.tvAddress)).getText().toString());
        // The test expects the elevation lookup in this setup to end with this toast.
        assertEquals("Elevation unknown", ShadowToast.getTextOfLatestToast());
        List<String> sent = broadcasts();
        // The location broadcast comes before the address one.
        assertTrue(sent.get(0).startsWith("currentLocationChanged Location[gps 47.0"));
        assertEquals("currentAddressChanged Street 47.0", sent.get(1));
        // A later fix at the same latitude but 900 m leaves the reading and the broadcasts as they
        // were.
        fix(47, 900, 2);
        settle();
        assertEquals(shown, a.getSpeedometer().currentValue);
        assertEquals(sent, broadcasts());
        fix(48, 900, 3);
        settle();
        // After a fix at a new latitude, the speedometer's animator must still carry exactly one
        // listener.
        assertEquals(1, a.getSpeedometer().animator.getListeners().size());
    }

    @Test
    public void feetPreferenceShowsFeet() throws Exception {
        ctx.getSharedPreferences("main", 0).edit().putString("altitude", "feet").commit();
        shadowOf(ctx).grantPermissions(PERMS);
        HomeActivity a = start();
        fix(-33, 250.5, 1);
        settle();
        // Feet are the height above the geoid times 3.28084, truncated after the conversion.
        assertEquals((int) ((250.5 - GeoidGrid.getElevation(new GeoPoint(-33, 8))) * 3.28084), a.getSpeedometer().currentValue);
    }

    @Test
    public void elevationAnswers() throws Exception {
        ElevationResponseListener listener = new ElevationResponseListener(start());
        // A numeric elevation string gives no toast. A zero, an empty list, a missing array and a
        // non-numeric string each give one, four in all.
        listener.onSuccess(new JSONObject("{\"elevations\":[{\"elevation\":\"512.5\"}]}"));
        assertEquals(0, ShadowToast.shownToastCount());
        listener.onSuccess(new JSONObject("{\"elevations\":[{\"elevation\":\"0.0\"}]}"));
        listener.onSuccess(new JSONObject("{\"elevations\":[]}"));
        listener.onSuccess(new JSONObject("{\"elevation\":1}"));
        listener.onSuccess(new JSONObject("{\"elevations\":[{\"elevation\":\"n/a\"}]}"));
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("Elevation unknown", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardsOpenTheirScreens() throws Exception {
        // GPS on plus a Wi-Fi network let the compass and map cards open their screens without a
        // warning.
        shadowOf(lm).setProviderEnabled("gps", true);
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        HomeActivity a = start();
        a.binding.altimeter.performClick();
        settle();
        assertEquals("AltimeterActivity", next(a));
        a.binding.compass.performClick();
        assertEquals("CompassActivity", next(a));
        a.binding.map.performClick();
        settle();
        assertEquals("MapActivity", next(a));
        // Cleared so the check below shows that the level card leaves it unset.
        app.ads.InterstitialAds.adUnitId = null;
        a.binding.level.performClick();
        assertEquals("LevelMeter", next(a));
        assertNull(app.ads.InterstitialAds.adUnitId);
    }

    @Test
    public void offlineMapAndGpsOffCompass() {
        shadowOf(lm).setProviderEnabled("gps", false);
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the map card warns instead of opening.
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeActivity a = start();
        a.binding.map.performClick();
        assertEquals("Currently you are offline.Please turn on your internet connection.", ShadowToast.getTextOfLatestToast());
        a.binding.compass.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your GPS seems to be disabled, do you want to enable it?", shadowOf(dialog).getMessage().toString());
        // The positive button opens location settings, and nothing else is started after it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS null", next(a));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void drawerItemsOpenLinksAndShare() {
        HomeActivity a = start();
        a.findViewById(R.id.rateAppView).performClick();
        assertEquals("android.intent.action.VIEW " + store, next(a));
        a.findViewById(R.id.policyView).performClick();
        assertEquals("android.intent.action.VIEW https://samplestudio.example/privacy-policy.html", next(a));
        a.findViewById(R.id.moreAppView).performClick();
        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/developer?id=Sample+Studio", next(a));
        a.findViewById(R.id.shareAppView).performClick();
        assertEquals("GPS Altimeter:\nhttps://play.google.com/store/apps/details?id=" + ctx.getPackageName(),
                shadowOf(a).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        // From here on, a start with no matching activity throws, so the rate item falls back to
        // its toast.
        shadowOf(ctx).checkActivities(true);
        a.findViewById(R.id.rateAppView).performClick();
        assertEquals("Impossible to find an application for the market", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeExit() {
        HomeActivity a = start();
        a.onBackPressed();
        assertTrue(a.exitDialog.isShowing());
        a.exitDialog.findViewById(R.id.textViewNo).performClick();
        assertFalse(a.exitDialog.isShowing());
        // A rating of 5 opens the store but does not finish. Only Yes closes the dialog and
        // finishes the activity.
        a.onBackPressed();
        ((RatingBar) a.exitDialog.findViewById(R.id.rating_Bar)).setRating(5);
        assertEquals("android.intent.action.VIEW " + store, next(a));
        assertFalse(a.isFinishing());
        a.exitDialog.findViewById(R.id.textViewYes).performClick();
        assertFalse(a.exitDialog.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void gpsChangeAsksPermissionsAndGrantStartsUpdatesOnce() {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity a = c.get();
        // Turning GPS off and then on fires the provider-change handling, which asks for both
        // location permissions with code 100.
        shadowOf(lm).setProviderEnabled("gps", false);
        shadowOf(lm).setProviderEnabled("gps", true);
        idle(10);
        assertEquals(100, shadowOf(a).getLastRequestedPermission().requestCode);
        assertArrayEquals(PERMS, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        // A denied result shows a toast and starts no updates; a granted one requests GPS updates
        // every 1000 ms.
        a.onRequestPermissionsResult(100, PERMS, new int[]{-1, 0});
        assertEquals("Plz enable location permissions", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(lm).getLocationRequests("gps").isEmpty());
        shadowOf(ctx).grantPermissions(PERMS);
        a.onRequestPermissionsResult(100, PERMS, new int[]{0, 0});
        android.location.LocationRequest request = shadowOf(lm).getLocationRequests("gps").get(0);
        assertEquals(1000, request.getIntervalMillis());
        // Pausing and resuming keeps that same request rather than adding another.
        c.pause().resume();
        assertSame(request, shadowOf(lm).getLocationRequests("gps").get(0));
        // Destroy removes the updates and unregisters the provider-change receiver.
        c.destroy();
        assertTrue(shadowOf(lm).getLocationRequests("gps").isEmpty());
        assertTrue(shadowOf(ctx).getReceiversForIntent(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION)).isEmpty());
    }

    @Test
    public void nativeAdFillsCardAndHidesMissingAssets() {
        HomeActivity a = start();
        ViewGroup card = a.findViewById(R.id.cardViewNative);
        HomeNativeAdCallback callback = new HomeNativeAdCallback(a);
        // A drawable of its own, so the icon check can compare identity.
        ColorDrawable icon = new ColorDrawable(0xff00ff00);
        callback.onNativeAdLoaded(new NativeAdImpl("Head", "Body", new NativeAdImageImpl(icon), "Install"));
        View ad = card.getChildAt(0);
        assertEquals("Head", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Body", ((TextView) ad.findViewById(R.id.ad_body)).getText().toString());
        assertSame(icon, ((ImageView) ad.findViewById(R.id.ad_app_icon)).getDrawable());
        assertEquals("Install", ((TextView) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_call_to_action).getVisibility());
        // A second ad replaces the first, and its missing body, icon and call to action hide their
        // views.
        callback.onNativeAdLoaded(new NativeAdImpl("Only", null, null, null));
        assertEquals(1, card.getChildCount());
        ad = card.getChildAt(0);
        assertEquals("Only", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        for (int id : new int[]{R.id.ad_body, R.id.ad_app_icon, R.id.ad_call_to_action}) {
            assertEquals(View.GONE, ad.findViewById(id).getVisibility());
        }
    }
}
