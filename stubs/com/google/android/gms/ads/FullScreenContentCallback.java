// Stand-in for the Mobile Ads SDK's FullScreenContentCallback.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** The ad was dismissed. */
    public abstract void onAdDismissedFullScreenContent();

    /** The ad failed to show. */
    public abstract void onAdFailedToShowFullScreenContent(AdError error);
}
