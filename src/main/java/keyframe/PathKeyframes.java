package keyframe;

import i2.p_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Path keyframes. Type 0 makes toString print the keyframe list.
 */
public final class PathKeyframes extends BaseKeyframes {

	public PathKeyframes(ArrayList baseKeyframes) {
		super(0, baseKeyframes);
	}

	@Override
	public final i2.a_2 createAnimation() {
		return new p_2((List) values);
	}
}
