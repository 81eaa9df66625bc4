// Stand-in for Google Maps' GoogleMap, over its delegate.
package x4;

public class xz {
    public final i5.b_2 i;

    public xz(i5.b_2 delegate) {
        this.i = delegate;
    }

    // Adds a marker
    public j5.a_2 a(j5.b_2 options) {
        j5.a_2 marker = new j5.a_2(options);
        i.markers.add(marker);
        return marker;
    }

    // Moves the camera
    public void b(v4.b_2 update) {
        i.q3(update);
    }
}
