// Stand-in for the Speedometer gauge's animator update listener: moves the needle to the animated degree.
package me.ibrahimsn.lib;

import android.animation.ValueAnimator;

public class SpeedometerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final Speedometer speedometer;

    public SpeedometerUpdateListener(Speedometer speedometer) {
        this.speedometer = speedometer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        speedometer.setDegree((Float) animation.getAnimatedValue());
    }
}
