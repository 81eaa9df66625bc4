// Stand-in for sliding-root-nav's scale transformation: the content shrinks to 65% as the menu opens.
package v7;

import android.view.View;

public class d_2 implements c_2 {
    private static final float END_SCALE = 0.65f;

    @Override
    public void apply(float progress, View root) {
        float scale = 1f + (END_SCALE - 1f) * progress;
        root.setScaleX(scale);
        root.setScaleY(scale);
    }
}
