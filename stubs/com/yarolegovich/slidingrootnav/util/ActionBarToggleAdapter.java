// Stand-in for sliding-root-nav's drawer adapter: lets the drawer toggle see the root layout as its drawer.
package com.yarolegovich.slidingrootnav.util;

import android.content.Context;
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;

public class ActionBarToggleAdapter {
    private SlidingRootNavLayout adaptee;

    public ActionBarToggleAdapter(Context context) {
    }

    public void setAdaptee(SlidingRootNavLayout adaptee) {
        this.adaptee = adaptee;
    }

    // The drawer on any side is the root layout itself.
    public SlidingRootNavLayout findDrawerWithGravity(int gravity) {
        return adaptee;
    }
}
