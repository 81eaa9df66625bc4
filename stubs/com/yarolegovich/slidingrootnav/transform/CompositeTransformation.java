// Stand-in for sliding-root-nav's composite transformation: applies each one in list order.
package com.yarolegovich.slidingrootnav.transform;

import android.view.View;
import java.util.List;

public class CompositeTransformation implements RootTransformation {
    private final List<RootTransformation> transformations;

    public CompositeTransformation(List<RootTransformation> transformations) {
        this.transformations = transformations;
    }

    @Override
    public void transform(float progress, View root) {
        for (RootTransformation transformation : transformations) {
            transformation.transform(progress, root);
        }
    }
}
