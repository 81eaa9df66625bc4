// Stand-in for the Mobile Ads SDK's AdRequest and its builder; loads end in no fill, so nothing of it is read.
package o3;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
