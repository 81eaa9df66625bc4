// Stand-in for Google Maps' camera-update factory delegate.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.LatLng;

public class ICameraUpdateFactoryDelegate {
    // The target, keeping the zoom
    public CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, Float.NaN);
    }
}
