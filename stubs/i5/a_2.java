// Stand-in for Google Maps' camera-update factory delegate.
package i5;

import com.google.android.gms.maps.model.LatLng;

public class a_2 {
    // newLatLng: the target, keeping the zoom
    public v4.b_2 k2(LatLng latLng) {
        return new v4.b_2(latLng, Float.NaN);
    }
}
