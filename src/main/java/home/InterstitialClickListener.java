/*
 * Click handler that reads the interstitial ad unit id from string resources and passes it to
 * InterstitialLoader.show. It gives show an OpenAltimeterAction as the close callback, so
 * navigation to AltimeterActivity waits for the ad.
 */
package home;

import android.view.View;

import app.ads.InterstitialAds.InterstitialLoader;

import com.example.altimeterapplication.ui.activities.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R;

// OnClickListener for the interstitial
public final class InterstitialClickListener implements View.OnClickListener {

    /**
     * The same activity is used for the resource lookup, twice in the show call, and as the target
     * of the close callback.
     */
    public final HomeActivity activity;

    public InterstitialClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = HomeActivity.initialValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        String adUnitId = activity.getString(R.string.interstitial);
        Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(R.string.interstitial)");

        // Shows an interstitial, then opens the altimeter activity
        InterstitialLoader.show(activity, activity, adUnitId, new OpenAltimeterAction(activity));
    }
}
