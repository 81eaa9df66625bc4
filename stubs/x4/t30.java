// Stand-in for the Mobile Ads SDK's wrapper of a native-ad-loaded listener.
package x4;

public final class t30 {
    public final c4.b_2.c_2 a;

    public t30(c4.b_2.c_2 a) {
        this.a = a;
    }
}
