// Stand-in for Google Maps' map delegate; no renderer, it keeps the map's state.
package i5;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    // 1 normal, 2 satellite, 3 terrain, 4 hybrid
    private int mapType = 1;
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 0.0f, 0.0f, 0.0f);
    public final List<j5.a_2> markers = new ArrayList<>();

    // The map type
    public int v1() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    // Moves the camera
    public void q3(v4.b_2 update) {
        float zoom = Float.isNaN(update.zoom) ? camera.zoom : update.zoom;
        camera = new CameraPosition(update.target, zoom, 0.0f, 0.0f);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }
}
