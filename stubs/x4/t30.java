// Stand-in for the Mobile Ads SDK's wrapper of a native-ad-loaded listener.
package x4;

import com.google.android.gms.ads.nativead.NativeAd;

public final class t30 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public t30(NativeAd.OnNativeAdLoadedListener a) {
        this.a = a;
    }
}
