// Stand-in for sliding-root-nav's elevation transformation: the content rises to the given elevation as the menu opens.
package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

public class ElevationTransformation implements RootTransformation {
    private final float endElevation;

    public ElevationTransformation(float endElevation) {
        this.endElevation = endElevation;
    }

    @Override
    public void transform(float progress, View root) {
        root.setElevation(endElevation * progress);
    }
}
