// Stand-in for Lottie's shrunken BaseKeyframeAnimation: holds its keyframes.
package i2;

import java.util.List;

public abstract class a_2<K, A> {
    public final List<? extends s2.a_2<K>> keyframes;

    public a_2(List<? extends s2.a_2<K>> keyframes) {
        this.keyframes = keyframes;
    }
}
