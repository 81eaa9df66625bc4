/*
 * Ad-close callback that starts MapActivity from any held Activity once InterstitialLoader reports
 * that the ad has closed.
 */
package home;

import android.app.Activity;
import android.content.Intent;

import app.ads.InterstitialAds.InterstitialLoader;

import com.example.altimeterapplication.MapActivity;

public final class OpenMapAction implements InterstitialLoader.OnAdClosedListener {

    /**
     * Context used to build and start the explicit MapActivity intent.
     */
    public final Activity activity;

    public OpenMapAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClosed() {
        Intent mapActivity = new Intent(activity, MapActivity.class);
        activity.startActivity(mapActivity);
    }
}
