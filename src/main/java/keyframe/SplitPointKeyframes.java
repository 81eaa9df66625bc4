package keyframe;

import android.graphics.PointF;

import java.util.List;

/**
 * Point animated as separate x and y float tracks, so no single keyframe list exists.
 */
public final class SplitPointKeyframes implements Keyframes<PointF, PointF> {

	public final FloatKeyframes xKeyframes;
	public final FloatKeyframes yKeyframes;

	public SplitPointKeyframes(FloatKeyframes fKeyframes, FloatKeyframes fKeyframes2) {
		xKeyframes = fKeyframes;
		yKeyframes = fKeyframes2;
	}

	@Override
	public final boolean isStatic() {
		// Static only if both tracks are.
		return xKeyframes.isStatic() && yKeyframes.isStatic();
	}

	@Override
	public final List<s2.a_2<PointF>> getKeyframes() {
		throw new UnsupportedOperationException(
				"Cannot call getKeyframes on AnimatableSplitDimensionPathValue."
		);
	}

	@Override
	public final i2.a_2<PointF, PointF> createAnimation() {
		// These casts hold because FloatKeyframes always creates a d_2.
		return new i2.n_2(
				(i2.d_2) xKeyframes.createAnimation(), (i2.d_2) yKeyframes.createAnimation()
		);
	}
}
