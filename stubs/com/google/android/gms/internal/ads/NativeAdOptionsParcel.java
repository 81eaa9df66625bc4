// Stand-in for the Mobile Ads SDK's native ad options; no ad is served, so none is read.
package com.google.android.gms.internal.ads;

public final class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation,
              boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
              boolean customMuteThisAd, int mediaAspectRatio, int swipeGestureDirection,
              boolean swipeToClick) {
    }
}
