// Stand-in for sliding-root-nav's drawer listener adapter: turns the toggle's arrow with the menu's progress.
package com.yarolegovich.slidingrootnav.util;

import android.view.View;
import androidx.appcompat.app.ToolbarDrawerToggle;
import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;

public class DrawerListenerAdapter implements DragListener, DragStateListener {
    private final ToolbarDrawerToggle toggle;

    public DrawerListenerAdapter(ToolbarDrawerToggle toggle, View menuView) {
        this.toggle = toggle;
    }

    @Override
    public void onDrag(float progress) {
        toggle.setPosition(Math.min(1f, Math.max(0f, progress)));
    }

    /**
     * Empty here, unlike the library, which reports a dragging state to the wrapped listener.
     */
    @Override
    public void onDragStart() {
    }

    @Override
    public void onDragEnd(boolean menuOpened) {
        toggle.setPosition(menuOpened ? 1f : 0f);
        toggle.activityImpl.setActionBarUpIndicator(toggle.slider,
                menuOpened ? toggle.closeDrawerContentDescRes : toggle.openDrawerContentDescRes);
    }
}
