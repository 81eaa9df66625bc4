// Stand-in for the Mobile Ads SDK's FullScreenContentCallback.
package e7;

public abstract class a_2 {
    /** The ad was dismissed. */
    public abstract void h();

    /** The ad failed to show. */
    public abstract void j(o3.a_2 error);
}
