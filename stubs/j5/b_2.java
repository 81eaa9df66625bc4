// Stand-in for Google Maps' MarkerOptions.
package j5;

import com.google.android.gms.maps.model.LatLng;

public class b_2 {
    public LatLng i;
    public String j;
}
