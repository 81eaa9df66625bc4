package app.map;

import android.os.RemoteException;
import android.view.View;

import com.example.altimeterapplication.MapActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Recenters the activity's map on a position captured at construction, keeping the current zoom.
 * It has the effect of GoogleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng)), but calls the
 * factory and map delegates itself and rethrows their checked RemoteExceptions as
 * RuntimeRemoteException.
 */
public final class MoveCameraClickListener implements View.OnClickListener {
    public final MapActivity activity;
    public final LatLng latLng;

    public MoveCameraClickListener(MapActivity mapActivity, LatLng latLng) {
        this.activity = mapActivity;
        this.latLng = latLng;
    }

    @Override
    public final void onClick(View view) {
        MapActivity mapActivity = this.activity;
        LatLng latLng = this.latLng;
        CharSequence[] mapTypes = MapActivity.MAP_TYPES;
        Intrinsics.checkNotNullParameter(mapActivity, "this$0");
        Intrinsics.checkNotNullParameter(latLng, "$currentLatLng");
        // The map must be assigned first; otherwise UninitializedPropertyAccessException is
        // thrown.
        GoogleMap googleMap = mapActivity.map;
        if (googleMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        CameraUpdate newLatLng;
        try {
            // Never taken; lets the catch below name RemoteException
            if (false) {
                throw (RemoteException) null;
            }
            ICameraUpdateFactoryDelegate factoryDelegate = CameraUpdateFactory.delegate;
            // The factory delegate exists only once the Maps SDK is initialized. Before that, this
            // throws NullPointerException with the given message.
            Preconditions.checkNotNull(factoryDelegate, "CameraUpdateFactory is not initialized");
            // A newLatLng update changes only the target, so zoom, tilt and bearing stay as they
            // are.
            newLatLng = factoryDelegate.newLatLng(latLng);
            Preconditions.checkNotNull(newLatLng);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Moves without animation; a RemoteException from the map delegate is rethrown
            // unchecked.
            googleMap.delegate.moveCamera(newLatLng);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
