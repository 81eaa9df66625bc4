// Stand-in for Play Core's app-update component: managerProvider provides the manager
// (StoreAppUpdateManager).
package com.google.android.play.core.appupdate;

import com.google.android.play.core.internal.ComponentProvider;

import keyframe.KeyframeWrapper;

public final class AppUpdateComponent {
    /** Its get() builds the manager from the module's context. */
    public final ComponentProvider managerProvider;

    public AppUpdateComponent(AppUpdateModule module) {
        managerProvider = new KeyframeWrapper(new ModuleContextProvider(module));
    }
}
