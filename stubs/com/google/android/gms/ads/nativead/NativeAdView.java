// Stand-in for the Mobile Ads SDK's NativeAdView: a FrameLayout holding the ad's asset views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View callToActionView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // HomeNativeAdCallback's `adView.callToActionView = ...`: Kotlin sees the property only through this getter.
    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    /** Binds the ad to this view: with no ad network there are no clicks or impressions to report. */
    public void setNativeAd(NativeAd ad) {
    }
}
