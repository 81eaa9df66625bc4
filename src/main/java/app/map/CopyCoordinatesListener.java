/*
 * Copies a shareable latitude/longitude text to the clipboard when clicked and confirms with a
 * short toast. The string is fixed at construction; LastLocationListener passes the shortened text
 * shown in the coordinates label.
 */
package app.map;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.example.altimeterapplication.MapActivity;

import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R;

import kotlin.jvm.internal.Intrinsics;

public final class CopyCoordinatesListener implements View.OnClickListener {
    public final MapActivity activity;
    public final String coordinates;

    public CopyCoordinatesListener(MapActivity mapActivity, String str) {
        this.activity = mapActivity;
        this.coordinates = str;
    }

    @Override
    public final void onClick(View view) {
        MapActivity mapActivity = this.activity;
        final String str = this.coordinates;
        Intrinsics.checkNotNullParameter(mapActivity, "this$0");
        Intrinsics.checkNotNullParameter(str, "$calcDistance");
        try {
            ClipboardManager clipboardManager = mapActivity.clipboardManager;
            // A null clipboardManager throws NullPointerException here. The catch below only
            // prints it, so nothing is copied and no toast appears.
            Intrinsics.checkNotNull(clipboardManager);
            // Builds the labelled coordinates, a blank line, the app name, another blank line,
            // then a Play Store link for this package.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Latitude, Longitude: ");
            stringBuilder.append(str);
            stringBuilder.append("\n\n");
            Resources resources = mapActivity.getResources();
            stringBuilder.append(resources.getString(R.string.app_name));
            stringBuilder.append("\n\n");
            stringBuilder.append("https://play.google.com/store/apps/details?id=");
            stringBuilder.append(mapActivity.getPackageName());
            // The clip label "Readings" is metadata only; pasting yields the built text.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Readings", stringBuilder.toString()));
            Toast.makeText(mapActivity, "Latitude and Longitude copied", 0).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
