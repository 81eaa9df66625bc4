// Stand-in for Google Maps' CameraUpdateFactory.
package androidx.appcompat.widget;

import com.google.android.gms.maps.model.CameraPosition;

public class n_2 {
    // Set by the map's host before any camera update is made
    public static i5.a_2 d;

    // newCameraPosition
    public static v4.b_2 g(CameraPosition position) {
        o4.m_2.i(d, "CameraUpdateFactory is not initialized");
        return new v4.b_2(position.target, position.zoom);
    }
}
