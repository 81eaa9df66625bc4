// Stand-in for Lottie's shrunken float keyframe animation.
package i2;

import java.util.List;

public class d_2 extends a_2<Float, Float> {
    public d_2(List<? extends s2.a_2<Float>> keyframes) {
        super(keyframes);
    }
}
