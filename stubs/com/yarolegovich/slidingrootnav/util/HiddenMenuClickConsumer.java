// Stand-in for sliding-root-nav's hidden-menu click consumer: while the menu is not open, touches never reach it.
package com.yarolegovich.slidingrootnav.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;

public class HiddenMenuClickConsumer extends View {
    private SlidingRootNavLayout menuHost;

    public HiddenMenuClickConsumer(Context context) {
        super(context);
    }

    public void setMenuHost(SlidingRootNavLayout menuHost) {
        this.menuHost = menuHost;
    }

    // Lies between the menu and the content: it takes touches while the menu is hidden and lets them through to it once open.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return menuHost != null && !menuHost.isMenuOpened();
    }
}
