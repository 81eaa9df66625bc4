// Stand-in for Play Core's provider of the module's context.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.internal.ComponentProvider;

public final class ModuleContextProvider implements ComponentProvider {
    public final AppUpdateModule module;

    public ModuleContextProvider(AppUpdateModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.context;
    }
}
