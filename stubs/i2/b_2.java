// Stand-in for Lottie's shrunken integer keyframe animation.
package i2;

import java.util.List;

public class b_2 extends a_2<Integer, Integer> {
    public b_2(List<? extends s2.a_2<Integer>> keyframes) {
        super(keyframes);
    }
}
