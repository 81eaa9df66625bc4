// Stand-in for the Mobile Ads SDK's native ad: its headline, body, icon and call to action.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdImpl extends NativeAd {
    /** The icon, or null. */
    public NativeAdImageImpl icon;
    private final String headline;
    private final String body;
    private final String callToAction;

    public NativeAdImpl(String headline, String body, NativeAdImageImpl icon, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.icon = icon;
        this.callToAction = callToAction;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }
}
