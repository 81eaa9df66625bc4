/*
 * Common contract for keyframe sources: build an animation, expose the keyframe list, and report
 * static.
 */
package keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public interface Keyframes<K, A> {

	BaseKeyframeAnimation<K, A> createAnimation();

	List<Keyframe<K>> getKeyframes();

	boolean isStatic();
}
