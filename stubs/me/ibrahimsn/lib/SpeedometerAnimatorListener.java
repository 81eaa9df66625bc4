// Stand-in for the Speedometer gauge's animator listener: a plain listener that does nothing.
package me.ibrahimsn.lib;

import android.animation.Animator;

public class SpeedometerAnimatorListener implements Animator.AnimatorListener {
    public SpeedometerAnimatorListener(Object owner) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
