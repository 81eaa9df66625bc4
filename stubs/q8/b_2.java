// Stand-in for the Speedometer gauge's animator update listener: moves the needle to the animated degree.
package q8;

import android.animation.ValueAnimator;
import me.ibrahimsn.lib.Speedometer;

public class b_2 implements ValueAnimator.AnimatorUpdateListener {
    private final Speedometer speedometer;

    public b_2(Speedometer speedometer) {
        this.speedometer = speedometer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        speedometer.setDegree((Float) animation.getAnimatedValue());
    }
}
