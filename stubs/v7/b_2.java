// Stand-in for sliding-root-nav's elevation transformation: the content rises to the given elevation as the menu opens.
package v7;

import android.view.View;

public class b_2 implements c_2 {
    private final float endElevation;

    public b_2(float endElevation) {
        this.endElevation = endElevation;
    }

    @Override
    public void apply(float progress, View root) {
        root.setElevation(endElevation * progress);
    }
}
