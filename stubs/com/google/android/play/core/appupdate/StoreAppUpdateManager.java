// Stand-in for Play Core's AppUpdateManager: the store answers "no update available" unless a test
// sets updateAvailable; an accepted flexible update downloads at once.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class StoreAppUpdateManager implements AppUpdateManager {

    /** What the store says: false, "no update available", unless a test sets it. */
    public static boolean updateAvailable;

    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    public StoreAppUpdateManager(Context context) {
    }

    @Override
    public synchronized void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    @Override
    public Task getAppUpdateInfo() {
        return new Task(new AppUpdateInfo(updateAvailable ? 2 : 1));
    }

    /** The user accepts at once and the download finishes: listeners hear 11 (downloaded). */
    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        if (!info.isUpdateTypeAllowed(updateType)) {
            return false;
        }
        report(11);
        return true;
    }

    /** Installs the downloaded update: listeners hear 4 (installed). */
    @Override
    public void completeUpdate() {
        report(4);
    }

    private void report(int status) {
        List<InstallStateUpdatedListener> current;
        synchronized (this) {
            // A copy, so a listener may unregister itself while it is told.
            current = new ArrayList<>(listeners);
        }
        InstallState state = new InstallState(status);
        for (InstallStateUpdatedListener listener : current) {
            listener.onStateUpdate(state);
        }
    }
}
