/*
 * Click handler that opens the developer's store listing through a VIEW intent, using the held
 * HomeActivity as the context. When no installed app can take the link, it shows a long toast
 * instead of failing.
 */
package home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.altimeterapplication.ui.activities.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

// OnClickListener for the developer play store URL
public final class DeveloperClickListener implements View.OnClickListener {

    /**
     * Serves both to launch the intent and to show the toast; it is set once by the constructor.
     */
    public final HomeActivity activity;

    public DeveloperClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context activity = this.activity;
        int i = HomeActivity.initialValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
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
