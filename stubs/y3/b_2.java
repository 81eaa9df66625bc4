// Stand-in for the Mobile Ads SDK's InterstitialAdLoadCallback.
package y3;

import o3.j_2;

public abstract class b_2 {
    /** The load failed. */
    public abstract void i(j_2 error);

    /** The load gave an ad (a y3.a_2). */
    public abstract void k(Object ad);
}
