// Stand-in for Play Core's app-update module: holds the context the manager is built from.
package com.google.android.play.core.appupdate;

public final class AppUpdateModule {
    /** The Context. */
    public final Object context;

    public AppUpdateModule(int kind, Object context) {
        this.context = context;
    }
}
