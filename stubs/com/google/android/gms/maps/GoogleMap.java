// Stand-in for Google Maps' GoogleMap, over its delegate.
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
    public final IGoogleMapDelegate delegate;

    public GoogleMap(IGoogleMapDelegate delegate) {
        this.delegate = delegate;
    }

    // Adds a marker
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        delegate.markers.add(marker);
        return marker;
    }

    // Moves the camera
    public void moveCamera(CameraUpdate update) {
        delegate.moveCamera(update);
    }
}
