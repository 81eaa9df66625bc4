// Stand-in for Lottie's shrunken path keyframe animation.
package i2;

import java.util.List;

public class p_2 extends a_2<android.graphics.PointF, android.graphics.PointF> {
    public p_2(List<? extends s2.a_2<android.graphics.PointF>> keyframes) {
        super(keyframes);
    }
}
