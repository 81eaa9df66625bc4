// Stand-in for Lottie's shrunken SplitDimensionPathKeyframeAnimation: a point from two float tracks.
package i2;

import android.graphics.PointF;

import java.util.Collections;

public class n_2 extends a_2<PointF, PointF> {
    public final d_2 x;
    public final d_2 y;

    public n_2(d_2 x, d_2 y) {
        super(Collections.<s2.a_2<PointF>>emptyList());
        this.x = x;
        this.y = y;
    }
}
