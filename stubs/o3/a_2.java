// Stand-in for the Mobile Ads SDK's AdError: a code and a message.
package o3;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
