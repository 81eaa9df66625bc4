// Stand-in for Material's Snackbar: a short message with one action.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class Snackbar extends BaseTransientBottomBar {
    /**
     * The two style attrs that choose the Material layout. Material's snackbarButtonStyle and
     * snackbarTextViewStyle are not served; no theme sets these two, so the design layout is used.
     */
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {android.R.attr.layout_width, android.R.attr.layout_height};

    /** Has an action. */
    public boolean hasAction;

    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentLayout) {
        super(context, parent, content);
    }
}
