/*
 * Ad-close callback that InterstitialClickListener passes to InterstitialLoader. When the ad
 * closes, it starts AltimeterActivity from the held HomeActivity.
 */
package home;

import android.content.Intent;

import app.ads.InterstitialAds.InterstitialLoader;

import com.example.altimeterapplication.ui.activities.altimeter.AltimeterActivity;
import com.example.altimeterapplication.ui.activities.home.HomeActivity;

public final class OpenAltimeterAction implements InterstitialLoader.OnAdClosedListener {

    public final HomeActivity activity;

    public OpenAltimeterAction(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Navigation happens here, after the ad, rather than in the click handler itself.
     */
    @Override
    public final void onClosed() {
        Intent altimeterActivity = new Intent(activity, AltimeterActivity.class);
        activity.startActivity(altimeterActivity);
    }
}
