/*
 * Base for keyframe sources that hold either a list of keyframes (type 0) or a weak reference to a
 * View (type 2, from the View constructor). List subclasses inherit getKeyframes, isStatic and
 * toString from here and supply only createAnimation, while the View form supports
 * getViewTreeObserver. isValidAt chains two overridable checks that default to true.
 */
package keyframe;

import android.view.View;
import android.view.ViewTreeObserver;

import com.airbnb.lottie.value.Keyframe;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import x4.a00;
import x4.g61;
import x4.h0_2;

public abstract class BaseKeyframes implements Keyframes {

	/**
	 * Chooses what values holds; the List casts in getKeyframes and isStatic work only on the list
	 * form, and toString prints keyframes only for type 0.
	 */
	public final int type;
	public final Object values;

	public BaseKeyframes(int type, Object values) {
		this.type = type;
		this.values = values;
	}

	public BaseKeyframes(View view) {
		this.type = 2;
		this.values = new WeakReference<>(view);
	}

	// No keyframe source here checks frames: each is valid unless a subclass says otherwise.
	public boolean isValidFor(g61 frameTime) throws h0_2 {
		return true;
	}

	public boolean isValidAtTime(long elapsedRealtimeNanos, g61 frameTime) throws a00 {
		return true;
	}

	/**
	 * Works only for the View form, and returns null once the view has been collected or its
	 * observer is no longer alive.
	 */
	public final ViewTreeObserver getViewTreeObserver() {
		View view = (View) ((WeakReference) values).get();
		if (view == null) {
			return null;
		}
		ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
		if (viewTreeObserver == null || !viewTreeObserver.isAlive()) {
			return null;
		}

		return viewTreeObserver;
	}

	/**
	 * isValidAtTime runs only if isValidFor passed, because && stops at the first false.
	 */
	public final boolean isValidAt(long elapsedRealtimeNanos, g61 frameTime) throws a00 {
		return ((BaseKeyframes) this).isValidFor(frameTime) &&
				((BaseKeyframes) this).isValidAtTime(elapsedRealtimeNanos, frameTime);
	}

	@Override
	public final List getKeyframes() {
		return (List) values;
	}

	@Override
	public final boolean isStatic() {
		// Empty, or one keyframe whose isStatic() holds, counts as static.
		return ((List) this.values).isEmpty() ||
				(((List) this.values).size() == 1 && ((Keyframe) ((List) this.values).get(0)).isStatic());
	}

	@Override
	public final String toString() {
		switch (type) {
			case 0:
				StringBuilder sb = new StringBuilder();
				if (!((List) this.values).isEmpty()) {
					sb.append("values=");
					sb.append(Arrays.toString(((List) this.values).toArray()));
				}
				return sb.toString();
			default:
				return super.toString();
		}
	}
}
