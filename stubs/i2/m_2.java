// Stand-in for Lottie's shrunken colour keyframe animation.
package i2;

import java.util.List;

public class m_2 extends a_2<Integer, Integer> {
    public m_2(List<? extends s2.a_2<Integer>> keyframes) {
        super(keyframes);
    }
}
