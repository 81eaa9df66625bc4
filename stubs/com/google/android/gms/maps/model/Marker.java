// Stand-in for Google Maps' Marker.
package com.google.android.gms.maps.model;

public class Marker {
    private final String title;

    public Marker(MarkerOptions options) {
        this.title = options.title;
    }

    // Shows the info window: the stand-in draws no map, so there is nothing to show.
    public void showInfoWindow() {
    }

    public String getTitle() {
        return title;
    }
}
