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
    public final ViewGroup view;
    /** Duration: -2 indefinite, -1 short, 0 long, or ms. */
    public int duration;
    /** Its callback with the snackbar manager. */
    public final ManagerCallback managerCallback = new ManagerCallback();

    protected BaseTransientBottomBar(Context context, ViewGroup parent, View content) {
        this.parent = parent;
        view = new FrameLayout(context);
        view.addView(content);
    }

    public int getDuration() {
        return duration;
    }

    /** Dismisses the bar (event 1: its action was clicked). */
    public void dismiss() {
        SnackbarManager.getInstance().dismiss(managerCallback, 1);
    }

    public class ManagerCallback implements SnackbarManager.Callback {
        @Override
        public void show() {
            View view = BaseTransientBottomBar.this.view;
            if (view.getParent() == null) {
                parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            SnackbarManager.getInstance().onShown(this);
        }

        @Override
        public void dismiss(int event) {
            parent.removeView(BaseTransientBottomBar.this.view);
            SnackbarManager.getInstance().onDismissed(this);
        }
    }
}
