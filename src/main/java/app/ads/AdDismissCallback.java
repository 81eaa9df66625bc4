package app.ads;

public final class AdDismissCallback extends e7.a_2 {

    /**
     * Both outcomes clear the ad and resume the caller.
     */
    @Override
    public final void h() {
        InterstitialAds.interstitialAd = null;
        InterstitialAds.closeListener.onClosed();
    }

    @Override
    public final void j(o3.a_2 error) {
        InterstitialAds.interstitialAd = null;
        InterstitialAds.closeListener.onClosed();
    }
}
