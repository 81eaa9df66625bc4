// Stand-in for the Mobile Ads SDK's second background initialization task (same work as InitializationTask).
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SecondInitializationTask extends InitializationTask {
    public SecondInitializationTask(InitializationManager manager, Context context, OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
