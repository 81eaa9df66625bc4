package app.map;

import android.content.DialogInterface;

import com.example.altimeterapplication.MapActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a map type chosen in the single-choice dialog. The checked item index goes to the
 * activity's onMapTypeSelected, then the dialog is dismissed, so one tap both selects and closes.
 */
public final class MapTypeSelectListener implements DialogInterface.OnClickListener {
    public final MapActivity activity;

    public MapTypeSelectListener(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MapActivity mapActivity = this.activity;
        CharSequence[] mapTypes = MapActivity.MAP_TYPES;
        Intrinsics.checkNotNullParameter(mapActivity, "this$0");
        mapActivity.onMapTypeSelected(i);
        dialogInterface.dismiss();
    }
}
