/*
 * Copies a shareable text for one address to the clipboard when clicked, then confirms with a
 * short toast. The address is fixed at construction, and LastLocationListener builds a new
 * instance for each location fix.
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

public final class CopyAddressListener implements View.OnClickListener {
    public final MapActivity activity;
    public final String address;

    public CopyAddressListener(MapActivity mapActivity, String str) {
        this.activity = mapActivity;
        this.address = str;
    }

    @Override
    public final void onClick(View view) {
        MapActivity mapActivity = this.activity;
        final String str = this.address;
        CharSequence[] mapTypes = MapActivity.MAP_TYPES;
        Intrinsics.checkNotNullParameter(mapActivity, "this$0");
        Intrinsics.checkNotNullParameter(str, "$address");
        try {
            ClipboardManager clipboardManager = mapActivity.clipboardManager;
            // A null clipboardManager makes this throw NullPointerException. The catch below
            // swallows it, so the click then only logs a stack trace.
            Intrinsics.checkNotNull(clipboardManager);
            // The copied text has three blocks separated by blank lines: the labelled address, the
            // app name, and a Play Store link ending in this package name.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Address: ");
            stringBuilder.append(str);
            stringBuilder.append("\n\n");
            Resources resources = mapActivity.getResources();
            stringBuilder.append(resources.getString(R.string.app_name));
            stringBuilder.append("\n\n");
            stringBuilder.append("https://play.google.com/store/apps/details?id=");
            stringBuilder.append(mapActivity.getPackageName());
            // "Readings" is only the clip's label; the clipboard content is the built text.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Readings", stringBuilder.toString()));
            // Duration 0 is LENGTH_SHORT.
            Toast.makeText(mapActivity, "address copied", 0).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
