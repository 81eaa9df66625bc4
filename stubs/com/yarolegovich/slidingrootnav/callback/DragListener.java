// Stand-in for sliding-root-nav's drag listener: told the menu's open progress as it changes.
package com.yarolegovich.slidingrootnav.callback;

public interface DragListener {
    void onDrag(float progress);
}
