package keyframe;

import java.util.ArrayList;
import java.util.List;

/**
 * Color keyframes. Type 0 makes toString print the keyframe list.
 */
public final class ColorKeyframes extends BaseKeyframes {

	public ColorKeyframes(ArrayList baseKeyframes) {
		super(0, baseKeyframes);
	}

	@Override
	public final i2.a_2 createAnimation() {
		return new i2.m_2((List) values);
	}
}
