/*
 * PointF keyframes in the type 0 list form of BaseKeyframes, where createAnimation passes the list
 * to a PointKeyframeAnimation that animates PointF to PointF.
 */
package keyframe;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public final class PointFKeyframes extends BaseKeyframes {

	public PointFKeyframes(ArrayList baseKeyframes) {
		super(0, baseKeyframes);
	}

	@Override
	public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
		return new PointKeyframeAnimation((List) values);
	}
}
