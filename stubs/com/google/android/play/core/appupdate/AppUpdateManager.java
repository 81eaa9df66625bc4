// Stand-in for Play Core's AppUpdateManager.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public interface AppUpdateManager {
    /** Registers an install-state listener. */
    void registerListener(InstallStateUpdatedListener listener);

    /** Unregisters an install-state listener. */
    void unregisterListener(InstallStateUpdatedListener listener);

    /** The app-update info, as a task. */
    Task getAppUpdateInfo();

    boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode);

    void completeUpdate();
}
