package keyframe;

import java.util.ArrayList;
import java.util.List;

/**
 * Float keyframes. Type 0 makes toString print the keyframe list.
 */
public final class FloatKeyframes extends BaseKeyframes {

	public FloatKeyframes(ArrayList baseKeyframes) {
		super(0, baseKeyframes);
	}

	@Override
	public final i2.a_2<Float, Float> createAnimation() {
		return new i2.d_2((List) values);
	}
}
