// Stand-in for the Mobile Ads SDK's initialization-complete callback of the settings manager.
package com.google.android.gms.ads.internal.client;

public final class InitializationCompleteCallback {
    public final InitializationManager a;

    public InitializationCompleteCallback(InitializationManager a) {
        this.a = a;
    }
}
