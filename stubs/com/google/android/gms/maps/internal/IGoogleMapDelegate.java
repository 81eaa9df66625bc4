// Stand-in for Google Maps' map delegate; no renderer, it keeps the map's state.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class IGoogleMapDelegate {
    // 1 normal, 2 satellite, 3 terrain, 4 hybrid
    private int mapType = 1;
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 0.0f, 0.0f, 0.0f);
    public final List<Marker> markers = new ArrayList<>();

    // The map type
    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    // Moves the camera
    public void moveCamera(CameraUpdate update) {
        float zoom = Float.isNaN(update.zoom) ? camera.zoom : update.zoom;
        camera = new CameraPosition(update.target, zoom, 0.0f, 0.0f);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }
}
