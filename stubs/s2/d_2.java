// Stand-in for Lottie's shrunken ScaleXY.
package s2;

public class d_2 {
    public final float a;
    public final float b;

    public d_2(float scaleX, float scaleY) {
        this.a = scaleX;
        this.b = scaleY;
    }
}
