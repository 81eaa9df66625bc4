package keyframe;

import java.util.ArrayList;
import java.util.List;

/**
 * Integer keyframes. Type 0 makes toString print the keyframe list.
 */
public final class IntegerKeyframes extends BaseKeyframes {

	public IntegerKeyframes(ArrayList baseKeyframes) {
		super(0, baseKeyframes);
	}

	@Override
	public final i2.a_2<Integer, Integer> createAnimation() {
		return new i2.b_2((List) values);
	}
}
