package keyframe;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * PointF keyframes. Type 0 makes toString print the keyframe list.
 */
public final class PointFKeyframes extends BaseKeyframes {

	public PointFKeyframes(ArrayList baseKeyframes) {
		super(0, baseKeyframes);
	}

	@Override
	public final i2.a_2<PointF, PointF> createAnimation() {
		return new i2.k_2((List) values);
	}
}
