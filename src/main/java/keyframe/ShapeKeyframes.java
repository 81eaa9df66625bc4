package keyframe;

import java.util.ArrayList;
import java.util.List;

/**
 * Shape keyframes. Type 0 makes toString print the keyframe list.
 */
public final class ShapeKeyframes extends BaseKeyframes {

	public ShapeKeyframes(ArrayList baseKeyframes) {
		super(0, baseKeyframes);
	}

	@Override
	public final i2.a_2<m2.d_2, m2.d_2> createAnimation() {
		return new i2.e_2((List) values);
	}
}
