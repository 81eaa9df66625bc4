// Stand-in for Material's BaseTransientBottomBar: a bar added at the bottom of its parent while shown.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseTransientBottomBar {
    private final ViewGroup parent;
    /** The bar's view; child 0 is the content. */
    public final ViewGroup c;
    /** Duration: -2 indefinite, -1 short, 0 long, or ms. */
    public int e;
    /** Its callback with the snackbar manager. */
    public final c m = new c();

    protected BaseTransientBottomBar(Context context, ViewGroup parent, View content) {
        this.parent = parent;
        c = new FrameLayout(context);
        c.addView(content);
    }

    public int h() {
        return e;
    }

    /** Dismisses the bar (event 1: its action was clicked). */
    public void dismiss() {
        g_2.b().dismiss(m, 1);
    }

    public class c implements g_2.b_2 {
        @Override
        public void a() {
            View view = BaseTransientBottomBar.this.c;
            if (view.getParent() == null) {
                parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            g_2.b().onShown(this);
        }

        @Override
        public void dismiss(int event) {
            parent.removeView(BaseTransientBottomBar.this.c);
            g_2.b().onDismissed(this);
        }
    }
}
