package app.map;

import android.os.RemoteException;
import android.view.View;

import androidx.appcompat.widget.n_2;

import com.example.altimeterapplication.MapActivity;
import com.google.android.gms.maps.model.LatLng;

import e8.d_2;
import o4.m_2;
import x4.xz;

/**
 * Moves the map camera to the position captured when the listener was built.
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
        d_2.e(mapActivity, "this$0");
        d_2.e(latLng, "$currentLatLng");
        xz googleMap = mapActivity.map;
        if (googleMap == null) {
            d_2.j("map");
            throw null;
        }
        v4.b_2 newLatLng;
        try {
            // Never taken; lets the catch below name RemoteException
            if (false) {
                throw (RemoteException) null;
            }
            i5.a_2 factoryDelegate = n_2.d;
            // Precondition, as the message states: the camera update factory must be initialized
            // before the first tap.
            m_2.i(factoryDelegate, "CameraUpdateFactory is not initialized");
            newLatLng = factoryDelegate.k2(latLng);
            m_2.h(newLatLng);
        } catch (RemoteException e) {
            // A remote failure is rethrown unchecked, so this listener does not handle it.
            throw new j5.c_2(e);
        }
        try {
            // Never taken, as above.
            if (false) {
                throw (RemoteException) null;
            }
            ((i5.b_2) googleMap.i).q3(newLatLng);
        } catch (RemoteException e) {
            throw new j5.c_2(e);
        }
    }
}
