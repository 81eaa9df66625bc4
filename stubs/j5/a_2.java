// Stand-in for Google Maps' Marker.
package j5;

import com.google.android.gms.maps.model.LatLng;

public class a_2 {
    private final LatLng position;
    private final String title;
    private boolean infoWindowShown;

    public a_2(b_2 options) {
        this.position = options.i;
        this.title = options.j;
    }

    // Shows the info window
    public void a() {
        infoWindowShown = true;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
