/*
 * Float keyframes in the type 0 list form of BaseKeyframes, where createAnimation passes the list
 * to a FloatKeyframeAnimation. SplitPointKeyframes pairs two of these, one for x and one for y.
 */
package keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public final class FloatKeyframes extends BaseKeyframes {

	public FloatKeyframes(ArrayList baseKeyframes) {
		super(0, baseKeyframes);
	}

	@Override
	public final BaseKeyframeAnimation<Float, Float> createAnimation() {
		return new FloatKeyframeAnimation((List) values);
	}
}
