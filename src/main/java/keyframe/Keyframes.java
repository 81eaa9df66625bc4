package keyframe;

import java.util.List;

/**
 * Keyframe source that can build its own animation.
 */
public interface Keyframes<K, A> {

	i2.a_2<K, A> createAnimation();

	List<s2.a_2<K>> getKeyframes();

	boolean isStatic();
}
