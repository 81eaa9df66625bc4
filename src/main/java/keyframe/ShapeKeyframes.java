/*
 * Shape keyframes in the type 0 list form of BaseKeyframes, where createAnimation passes the list
 * to a ShapeKeyframeAnimation that turns ShapeData keyframes into Path values.
 */
package keyframe;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.List;

public final class ShapeKeyframes extends BaseKeyframes {

	public ShapeKeyframes(ArrayList baseKeyframes) {
		super(0, baseKeyframes);
	}

	@Override
	public final BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
		return new ShapeKeyframeAnimation((List) values);
	}
}
