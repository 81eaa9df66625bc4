/*
 * Handles clicks for two screens, chosen by type. Type 0 opens a single-choice dialog of map types
 * on a MapActivity, with the map's current type preselected. Any other type opens this app's store
 * page from a HomeActivity. Each branch casts the host to the activity it needs, so type and host
 * must match when the listener is built. A picked dialog item goes to MapTypeSelectListener.
 */
package app.map;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import com.example.altimeterapplication.MapActivity;
import com.example.altimeterapplication.ui.activities.home.HomeActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final AppCompatActivity host;

    public ActionClickListener(AppCompatActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // A host that is not a MapActivity throws ClassCastException here.
                MapActivity mapActivity = (MapActivity) this.host;
                Intrinsics.checkNotNullParameter(mapActivity, "this$0");
                String string = mapActivity.getString(R.string.select_map_type);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.select_map_type)");
                AlertDialog.Builder builder = new AlertDialog.Builder(mapActivity);
                builder.setTitle(string);
                CharSequence[] charSequenceArr = MapActivity.MAP_TYPES;
                GoogleMap googleMap = mapActivity.map;
                // The map must be assigned before this button is clicked; otherwise the Kotlin
                // runtime throws UninitializedPropertyAccessException.
                if (googleMap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("map");
                    throw null;
                }
                int mapType;
                try {
                    // Never taken; lets the catch below name RemoteException
                    if (false) {
                        throw (RemoteException) null;
                    }
                    mapType = googleMap.delegate.getMapType();
                } catch (RemoteException e) {
                    // Rethrows the checked binder error unchecked, so onClick needs no throws
                    // clause.
                    throw new RuntimeRemoteException(e);
                }
                MapTypeSelectListener mapTypeSelectListener = new MapTypeSelectListener(mapActivity);
                // Map type constants start at 1 for the normal map, so the checked item is the
                // type minus one. A satellite map (2) preselects index 1, and a type of 0 gives
                // -1, which checks no item.
                builder.setSingleChoiceItems(charSequenceArr, mapType - 1, mapTypeSelectListener);
                Dialog create = builder.create();
                // A tap outside closes the dialog without changing the map type.
                create.setCanceledOnTouchOutside(true);
                create.show();
                return;
            }
            default: {
                // A host that is not a HomeActivity throws ClassCastException here.
                Context context = (HomeActivity) this.host;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // The market scheme asks a store app to show the details page for this app's own
                // package.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // With no app able to handle the market URI, a long toast is shown instead of
                    // a crash; duration 1 is LENGTH_LONG.
                    Toast.makeText(context, "Impossible to find an application for the market", 1).show();
                }
                return;
            }
        }
    }
}
