package app.ads;

import e8.d_2;

import o3.j_2;

public final class AdLoadCallback extends y3.b_2 {

    @Override
    public final void i(j_2 error) {
        // A failed load clears the ad so the next show call starts a new load.
        InterstitialAds.interstitialAd = null;
        if (!InterstitialAds.isCancelled) {
            try {
                if (InterstitialAds.dialog.isShowing()) {
                    InterstitialAds.dialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
            }
            InterstitialAds.closeListener.onClosed();
        }
    }

    @Override
    public final void k(Object o) {
        InterstitialAds.interstitialAd = (y3.a_2) o;
        if (!InterstitialAds.isCancelled) {
            try {
                if (InterstitialAds.dialog.isShowing()) {
                    InterstitialAds.dialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
            }

            y3.a_2 interAd = InterstitialAds.interstitialAd;
            // The dismiss callback is attached only after show; if the ad is skipped, the listener
            // is called instead.
            if (!(interAd == null || InterstitialAds.adSkipped)) {
                interAd.e(InterstitialAds.activity);
                y3.a_2 interstitialAd1 = InterstitialAds.interstitialAd;
                d_2.b(interstitialAd1);
                interstitialAd1.c(new AdDismissCallback());
                return;
            }
            InterstitialAds.closeListener.onClosed();
        }
    }
}
