package home;

import android.content.Intent;

import app.ads.InterstitialAds.InterstitialLoader;

import com.example.altimeterapplication.MapActivity;
import com.example.altimeterapplication.ui.activities.home.HomeActivity;

/**
 * Runs once the interstitial closes, then opens the map screen.
 */
public final class OpenMapAction implements InterstitialLoader.OnAdClosedListener {

    public final HomeActivity activity;

    public OpenMapAction(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClosed() {
        Intent mapActivity = new Intent(activity, MapActivity.class);
        activity.startActivity(mapActivity);
    }
}
