// Stand-in for Lottie's shrunken integer keyframe animation.
package i2;

import java.util.List;

public class f_2 extends a_2<Integer, Integer> {
    public f_2(List<? extends s2.a_2<Integer>> keyframes) {
        super(keyframes);
    }
}
