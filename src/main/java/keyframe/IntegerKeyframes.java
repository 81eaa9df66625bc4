/*
 * Integer keyframes in the type 0 list form of BaseKeyframes, where createAnimation passes the
 * list to a new IntegerKeyframeAnimation on each call.
 */
package keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public final class IntegerKeyframes extends BaseKeyframes {

	public IntegerKeyframes(ArrayList baseKeyframes) {
		super(0, baseKeyframes);
	}

	@Override
	public final BaseKeyframeAnimation<Integer, Integer> createAnimation() {
		return new IntegerKeyframeAnimation((List) values);
	}
}
