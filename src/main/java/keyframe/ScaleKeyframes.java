package keyframe;

import java.util.ArrayList;
import java.util.List;

/**
 * Scale keyframes. Type 0 makes toString print the keyframe list.
 */
public final class ScaleKeyframes extends BaseKeyframes {

	public ScaleKeyframes(ArrayList baseKeyframes) {
		super(0, baseKeyframes);
	}

	@Override
	public final i2.a_2<s2.d_2, s2.d_2> createAnimation() {
		return new i2.l_2((List) values);
	}
}
