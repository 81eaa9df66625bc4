// Stand-in for the Mobile Ads SDK's NativeAd and its loaded listener.
package c4;

public abstract class b_2 {
    public interface c_2 {
        /** A native ad was loaded. Never called here: every load ends in no fill. */
        void a(x4.s30 ad);
    }
}
