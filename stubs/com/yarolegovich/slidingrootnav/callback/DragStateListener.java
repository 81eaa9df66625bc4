// Stand-in for sliding-root-nav's drag state listener: told when the menu starts and stops moving.
package com.yarolegovich.slidingrootnav.callback;

public interface DragStateListener {
    void onDragStart();

    void onDragEnd(boolean menuOpened);
}
