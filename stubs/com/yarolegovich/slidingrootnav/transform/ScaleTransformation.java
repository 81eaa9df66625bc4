// Stand-in for sliding-root-nav's scale transformation: the content shrinks to 65% as the menu opens.
package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

public class ScaleTransformation implements RootTransformation {
    private static final float END_SCALE = 0.65f;

    @Override
    public void transform(float progress, View root) {
        float scale = 1f + (END_SCALE - 1f) * progress;
        root.setScaleX(scale);
        root.setScaleY(scale);
    }
}
