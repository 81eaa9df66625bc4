// Stand-in for sliding-root-nav's root transformation: changes the content view with the menu's open progress.
package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

public interface RootTransformation {
    void transform(float progress, View root);
}
