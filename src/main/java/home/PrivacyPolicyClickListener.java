/*
 * Click handler that opens the privacy policy page in whichever app handles a VIEW intent for a
 * web link, using the held HomeActivity as the context. It shows a long toast when no such app is
 * installed.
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

// OnClickListener for the privacy policy link
public final class PrivacyPolicyClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public PrivacyPolicyClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context activity = this.activity;
        int i = HomeActivity.initialValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Uri uri = Uri.parse(
                "https://samplestudio.example/privacy-policy.html"
        );
        // The action string is Intent.ACTION_VIEW, which leaves the choice of browser to the
        // system.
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
