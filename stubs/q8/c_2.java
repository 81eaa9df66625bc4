// Stand-in for the Speedometer gauge's animator listener: a plain listener that does nothing.
package q8;

import android.animation.Animator;

public class c_2 implements Animator.AnimatorListener {
    public c_2(Object owner) {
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
