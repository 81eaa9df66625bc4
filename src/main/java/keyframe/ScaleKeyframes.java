/*
 * ScaleXY keyframes in the type 0 list form of BaseKeyframes, where createAnimation passes the
 * list to a ScaleKeyframeAnimation that animates ScaleXY to ScaleXY.
 */
package keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.value.ScaleXY;

import java.util.ArrayList;
import java.util.List;

public final class ScaleKeyframes extends BaseKeyframes {

	public ScaleKeyframes(ArrayList baseKeyframes) {
		super(0, baseKeyframes);
	}

	@Override
	public final BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
		return new ScaleKeyframeAnimation((List) values);
	}
}
