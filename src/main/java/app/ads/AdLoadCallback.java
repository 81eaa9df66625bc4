/*
 * Receives the result of the interstitial load started by InterstitialLoader.show, dismisses its
 * wait dialog, and then either shows the ad with AdDismissCallback attached or calls the close
 * listener at once. Both paths read and write the static fields of InterstitialAds.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        InterstitialAds.interstitialAd = null;
        // While isCancelled is set, the dialog is left alone and the close listener is not called
        // from here.
        if (!InterstitialAds.isCancelled) {
            try {
                // IllegalArgumentException from dismiss is swallowed so the flow still reaches the
                // listener.
                if (InterstitialAds.dialog.isShowing()) {
                    InterstitialAds.dialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
            }
            InterstitialAds.closeListener.onClosed();
        }
    }

    @Override
    public final void onAdLoaded(Object o) {
        InterstitialAds.interstitialAd = (InterstitialAd) o;
        if (!InterstitialAds.isCancelled) {
            try {
                if (InterstitialAds.dialog.isShowing()) {
                    InterstitialAds.dialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
            }

            InterstitialAd interAd = InterstitialAds.interstitialAd;
            // With no ad or with adSkipped set, the listener runs instead of showing.
            if (!(interAd == null || InterstitialAds.adSkipped)) {
                interAd.show(InterstitialAds.activity);
                InterstitialAd interstitialAd1 = InterstitialAds.interstitialAd;
                Intrinsics.checkNotNull(interstitialAd1);
                // From here on, closing or a show failure clears the ad and calls the listener.
                interstitialAd1.setFullScreenContentCallback(new AdDismissCallback());
                return;
            }
            InterstitialAds.closeListener.onClosed();
        }
    }
}
