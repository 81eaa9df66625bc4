// Stand-in for Play Core's InstallState.
package com.google.android.play.core.install;

public final class InstallState {
    private final int status;

    public InstallState(int status) {
        this.status = status;
    }

    /** The install status: 2 downloading, 3 installing, 4 installed, 11 downloaded. */
    public int installStatus() {
        return status;
    }
}
