// Stand-in for Lottie's shrunken shape keyframe animation.
package i2;

import java.util.List;

public class e_2 extends a_2<m2.d_2, m2.d_2> {
    public e_2(List<? extends s2.a_2<m2.d_2>> keyframes) {
        super(keyframes);
    }
}
