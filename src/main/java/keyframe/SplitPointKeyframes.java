/*
 * Point keyframes kept as separate x and y float keyframe sources, and createAnimation joins one
 * animation built from each into a SplitDimensionPathKeyframeAnimation.
 */
package keyframe;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public final class SplitPointKeyframes implements Keyframes<PointF, PointF> {

	public final FloatKeyframes xKeyframes;
	public final FloatKeyframes yKeyframes;

	public SplitPointKeyframes(FloatKeyframes fKeyframes, FloatKeyframes fKeyframes2) {
		xKeyframes = fKeyframes;
		yKeyframes = fKeyframes2;
	}

	@Override
	public final boolean isStatic() {
		return xKeyframes.isStatic() && yKeyframes.isStatic();
	}

	/**
	 * No single list of point keyframes exists here, so getKeyframes always throws
	 * UnsupportedOperationException, and callers must use the two axis sources instead.
	 */
	@Override
	public final List<Keyframe<PointF>> getKeyframes() {
		throw new UnsupportedOperationException(
				"Cannot call getKeyframes on AnimatableSplitDimensionPathValue."
		);
	}

	@Override
	public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
		// Each call builds fresh x and y animations, because FloatKeyframes.createAnimation
		// creates a new FloatKeyframeAnimation every time.
		return new SplitDimensionPathKeyframeAnimation(
				xKeyframes.createAnimation(), yKeyframes.createAnimation()
		);
	}
}
