// Stand-in for Play Core's app-update component registry.
package com.google.android.play.core.appupdate;

public final class AppUpdateComponentHolder {
    /** The component, made once. */
    public static AppUpdateComponent component;
}
