// Stand-in for the Mobile Ads SDK's ad request; loads end in no fill, so nothing of it is read.
package v3;

public final class k2_2 {
    public k2_2(j2_2 builder) {
    }
}
