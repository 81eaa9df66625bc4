/*
 * Color keyframes in the type 0 list form of BaseKeyframes, where createAnimation hands that same
 * list to a ColorKeyframeAnimation.
 */
package keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public final class ColorKeyframes extends BaseKeyframes {

	public ColorKeyframes(ArrayList baseKeyframes) {
		super(0, baseKeyframes);
	}

	@Override
	public final BaseKeyframeAnimation createAnimation() {
		return new ColorKeyframeAnimation((List) values);
	}
}
