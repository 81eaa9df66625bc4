// Stand-in for Google Maps' Marker.
package j5;

public class a_2 {
    private final String title;

    public a_2(b_2 options) {
        this.title = options.j;
    }

    // Shows the info window: the stand-in draws no map, so there is nothing to show.
    public void a() {
    }

    public String getTitle() {
        return title;
    }
}
