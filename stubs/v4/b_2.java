// Stand-in for Google Maps' CameraUpdate.
package v4;

import com.google.android.gms.maps.model.LatLng;

public class b_2 {
    public final LatLng target;
    // NaN keeps the map's zoom
    public final float zoom;

    public b_2(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
