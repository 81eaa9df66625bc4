/*
 * Dialog button handler that opens the system location source settings screen through an implicit
 * settings intent, whatever button index it receives.
 */
package home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.example.altimeterapplication.ui.activities.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    /**
     * Any Activity works as the launching context here, not only HomeActivity.
     */
    public final Activity activity;

    public LocationSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both the dialog and the button index are ignored, and the dialog is not dismissed by this
     * handler.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context activity = this.activity;
        int i = HomeActivity.initialValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent locationSettings = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        activity.startActivity(locationSettings);
    }
}
