package keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Integer keyframes from a typed list, animated by an IntegerKeyframeAnimation like IntegerKeyframes.
 */
public final class IntegerKeyframeSource extends BaseKeyframes {

	public IntegerKeyframeSource(List<Keyframe<Integer>> baseKeyframes) {
		super(0, baseKeyframes);
	}

	@Override
	public final BaseKeyframeAnimation<Integer, Integer> createAnimation() {
		return new IntegerKeyframeAnimation((List) values);
	}
}
