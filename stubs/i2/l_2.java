// Stand-in for Lottie's shrunken scale keyframe animation.
package i2;

import java.util.List;

public class l_2 extends a_2<s2.d_2, s2.d_2> {
    public l_2(List<? extends s2.a_2<s2.d_2>> keyframes) {
        super(keyframes);
    }
}
