// Stand-in for Google Maps' CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.CameraPosition;

public class CameraUpdateFactory {
    // Set by the map's host before any camera update is made
    public static ICameraUpdateFactoryDelegate delegate;

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        Preconditions.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
        return new CameraUpdate(position.target, position.zoom);
    }
}
