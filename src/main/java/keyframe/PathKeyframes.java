/*
 * Path keyframes in the type 0 list form of BaseKeyframes, where createAnimation passes the list
 * to a PathKeyframeAnimation.
 */
package keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public final class PathKeyframes extends BaseKeyframes {

	public PathKeyframes(ArrayList baseKeyframes) {
		super(0, baseKeyframes);
	}

	@Override
	public final BaseKeyframeAnimation createAnimation() {
		return new PathKeyframeAnimation((List) values);
	}
}
