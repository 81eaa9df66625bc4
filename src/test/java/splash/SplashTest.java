/*
 * Exercises the start screen from loading to navigation: ads initialisation and the phone-state
 * request while loading, the location permission and GPS checks on start, and the in-app update
 * offer and result handling. Static ad and update state is reset before each test, and the
 * activity's timer is cancelled after, because both outlive one activity. start builds the
 * activity and can wait for loading to finish by sleeping and idling the main looper. It then
 * clears started intents, so later checks see only what the test triggers.
 */
package splash;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ads.InterstitialAds;
import app.state.AdTimerState;

import com.example.altimeterapplication.MapActivity;
import com.example.altimeterapplication.ui.activities.splash.StartActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.StoreAppUpdateManager;
import com.google.android.play.core.install.InstallState;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R;

import startup.ConfigSuccessListener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private StartActivity activity;

    @Before
    public void reset() {
        // Static fields keep their values across tests in one run, so each test starts with ads
        // allowed, no stored ad or dialog, and no update available.
        AdTimerState.canShowAd = true;
        AdTimerState.elapsedSeconds = 0;
        InterstitialAds.interstitialAd = null;
        InterstitialAds.dialog = null;
        InterstitialAds.isCancelled = false;
        InterstitialAds.adSkipped = false;
        StoreAppUpdateManager.updateAvailable = false;
    }

    @After
    public void tearDown() {
        StoreAppUpdateManager.updateAvailable = false;
        // Cancelling the timer stops this test's loading from ticking on into the next test.
        activity.timer.cancel();
    }

    private void start(boolean untilReady) throws InterruptedException {
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Real sleeps give loading up to 80 × 100 ms = 8 s. With untilReady false, the activity is
        // returned mid-loading.
        for (int i = 0; untilReady && i < 80 && activity.binding.start.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            idle();
        }
        shadowOf(activity).clearNextStartedActivities();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void allowLocation(boolean gpsOn) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
    }

    private void assertRequested(int code, String permission) {
        // The last request must carry exactly one permission, under the given code.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(code, request.requestCode);
        assertArrayEquals(new String[]{permission}, request.requestedPermissions);
        // Requesting permissions starts the system permission activity; consuming that intent here
        // means later checks see only what follows.
        shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loadingInitialisesAdsAsksPhoneStateAndCountsTo100() throws Exception {
        start(true);
        // Loading initialises ads, which logs under InitializationListener, and without
        // phone-state permission it asks for it with code 123. At 100% the percentage text is
        // hidden.
        assertFalse(ShadowLog.getLogsForTag("InitializationListener").isEmpty());
        assertRequested(123, Manifest.permission.READ_PHONE_STATE);
        assertEquals(100, activity.binding.progressBar.getProgress());
        assertEquals("100%", activity.binding.textView.getText().toString());
        assertEquals(View.GONE, activity.binding.textView.getVisibility());

        // Once the permission is granted, a second launch asks for nothing and initialises again,
        // giving two log entries. The first timer is cancelled here because tearDown reaches only
        // the last activity.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.timer.cancel();
        start(false);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(2, ShadowLog.getLogsForTag("InitializationListener").size());
    }

    @Test
    public void leavingDuringLoadingStopsTheTimer() throws Exception {
        // The activity goes through pause, stop and destroy before loading ends. The progress
        // sampled 100 ms later must not change over the next 200 ms.
        activity = Robolectric.buildActivity(StartActivity.class).setup().pause().stop().destroy().get();
        Thread.sleep(100);
        int progress = activity.progress;
        Thread.sleep(200);
        assertEquals(progress, activity.progress);
    }

    @Test
    public void startAsksForLocationThenOpensMapPastTheAd() throws Exception {
        start(true);
        // Without location permission, start asks for it with code 1 and opens nothing, not even a
        // dialog.
        activity.binding.start.performClick();
        idle();
        assertRequested(1, Manifest.permission.ACCESS_FINE_LOCATION);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());

        // With permission granted and GPS on, start opens MapActivity, and no interstitial dialog
        // is left showing.
        allowLocation(true);
        activity.binding.start.performClick();
        idle();
        assertEquals(MapActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(InterstitialAds.dialog == null || !InterstitialAds.dialog.isShowing());
    }

    @Test
    public void startWithGpsOffOffersLocationSettings() throws Exception {
        start(true);
        allowLocation(false);
        activity.binding.start.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your GPS seems to be disabled, do you want to enable it?",
                shadowOf(dialog).getMessage().toString());
        // With GPS off, start shows this dialog, and its positive button opens the location source
        // settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        activity.binding.start.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the dialog and starts nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void availableUpdateIsOfferedUntilInstalled() throws Exception {
        StoreAppUpdateManager.updateAvailable = true;
        start(false);
        // Five seconds of looper time let the update check run and show the snackbar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("New app is ready!", ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        TextView install = activity.findViewById(R.id.snackbar_action);
        assertEquals("Install", install.getText().toString());
        // Install removes the snackbar.
        install.performClick();
        assertNull(activity.findViewById(R.id.snackbar_text));
        // Installed (4) unregistered the listener: a later download offers nothing.
        activity.appUpdateManager.startUpdateFlowForResult(new AppUpdateInfo(2), 0, activity, 3);
        assertNull(activity.findViewById(R.id.snackbar_text));
    }

    @Test
    public void updateFlowOnlyWhenAvailableAndOtherStatesToast() throws Exception {
        start(false);
        assertNull(activity.findViewById(R.id.snackbar_text));
        int[] flow = new int[3];
        // The replacement manager counts update-flow calls and records their type and request code
        // instead of starting a flow.
        activity.appUpdateManager = new StoreAppUpdateManager(activity) {
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity a, int code) {
                flow[0]++;
                flow[1] = type;
                flow[2] = code;
                return false;
            }
        };
        // AppUpdateInfo with 1 starts no flow; with 2 it starts exactly one, using type 0 and
        // request code 3.
        new ConfigSuccessListener(activity).onSuccess(new AppUpdateInfo(1));
        assertEquals(0, flow[0]);
        new ConfigSuccessListener(activity).onSuccess(new AppUpdateInfo(2));
        assertArrayEquals(new int[]{1, 0, 3}, flow);

        // Install state 1 produces the updating toast.
        activity.installListener.onStateUpdate(new InstallState(1));
        assertEquals("App updating to the newer version.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyAFailedUpdateResultIsLogged() throws Exception {
        start(false);
        // Only request code 3 with RESULT_CANCELED logs under "TAG"; a success for 3, or a cancel
        // for another code, stays silent.
        activity.onActivityResult(3, Activity.RESULT_OK, null);
        activity.onActivityResult(2, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowLog.getLogsForTag("TAG").isEmpty());
        activity.onActivityResult(3, Activity.RESULT_CANCELED, null);
        assertEquals("onActivityResult: app download failed", ShadowLog.getLogsForTag("TAG").get(0).msg);
    }
}
