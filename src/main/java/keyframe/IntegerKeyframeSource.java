package keyframe;

import java.util.List;

/**
 * Integer keyframes from a typed list, animated by f_2 rather than b_2.
 */
public final class IntegerKeyframeSource extends BaseKeyframes {

	public IntegerKeyframeSource(List<s2.a_2<Integer>> baseKeyframes) {
		super(0, baseKeyframes);
	}

	@Override
	public final i2.a_2<Integer, Integer> createAnimation() {
		return new i2.f_2((List) values);
	}
}
