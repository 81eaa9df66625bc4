// Stand-in for the Mobile Ads SDK's background initialization task.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitializationTask implements Runnable {
    private final InitializationManager manager;
    private final Context context;

    /** The listener is already queued on the manager, which tells it when d(Context) completes. */
    public InitializationTask(InitializationManager manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
