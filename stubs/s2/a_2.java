// Stand-in for Lottie's shrunken Keyframe: a start and end value and the interpolator between them.
package s2;

import android.view.animation.Interpolator;

public class a_2<T> {
    public final T a;
    public final T b;
    public final Interpolator d;

    /** A keyframe that holds one value. */
    public a_2(T value) {
        this(value, value, null);
    }

    public a_2(T startValue, T endValue, Interpolator interpolator) {
        this.a = startValue;
        this.b = endValue;
        this.d = interpolator;
    }

    /** Static: no interpolator, so the value does not move. */
    public boolean c() {
        return d == null;
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + a + ", endValue=" + b + "}";
    }
}
