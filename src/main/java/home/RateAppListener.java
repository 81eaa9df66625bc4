/*
 * Rating bar listener that opens this app's store details page through a market link built from
 * the package name whenever the rating changes. It shows a long toast when no store app can take
 * the intent.
 */
package home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

import com.example.altimeterapplication.ui.activities.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

// OnRatingBarChangeListener that opens the app's store page
public final class RateAppListener implements RatingBar.OnRatingBarChangeListener {

    public final HomeActivity activity;

    public RateAppListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Context activity = this.activity;
        int i = HomeActivity.initialValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The package name is appended as the id query value, so the link always points at the
        // running app's own listing.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent launchBrowser = new Intent("android.intent.action.VIEW", uri);
        try {
            activity.startActivity(launchBrowser);
        } catch (ActivityNotFoundException activityNotFoundException) {
            Toast.makeText(
                    activity,
                    "Impossible to find an application for the market",
                    Toast.LENGTH_LONG
            ).show();
        }
    }
}
