// Stand-in for the Mobile Ads SDK's native ad options; no ad is served, so none is read.
package x4;

public final class qt {
    public qt(int version, boolean returnUrlsForImageAssets, int imageOrientation,
              boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
              boolean customMuteThisAd, int mediaAspectRatio, int swipeGestureDirection,
              boolean swipeToClick) {
    }
}
