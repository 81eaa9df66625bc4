/*
 * Ends an interstitial session when the shown ad is dismissed or fails to show, clearing the
 * shared ad and calling the caller's close listener.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {

    @Override
    public final void onAdDismissedFullScreenContent() {
        InterstitialAds.interstitialAd = null;
        InterstitialAds.closeListener.onClosed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        InterstitialAds.interstitialAd = null;
        InterstitialAds.closeListener.onClosed();
    }
}
