// Stand-in for Play Core's AppUpdateInfo.
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    private final int updateAvailability;

    public AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    /** 1 no update available, 2 update available. */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** Type 0 flexible, 1 immediate: the store allows both for an available update. */
    public boolean isUpdateTypeAllowed(int type) {
        return updateAvailability == 2;
    }
}
