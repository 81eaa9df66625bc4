// Stand-in for the Mobile Ads SDK's NativeAd and its loaded listener.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.NativeAdImpl;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public interface OnNativeAdLoadedListener {
        /** A native ad was loaded. Never called here: every load ends in no fill. */
        void onNativeAdLoaded(NativeAdImpl ad);
    }
}
