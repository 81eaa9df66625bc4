// Stand-in for Play Core's InstallStateUpdatedListener.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    /** The install state changed (a com.google.android.play.core.install.InstallState). */
    void onStateUpdate(Object state);
}
