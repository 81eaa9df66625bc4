// Stand-in for sliding-root-nav's root layout: the content view slides aside, transformed, to show the menu under it.
package com.yarolegovich.slidingrootnav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;
import com.yarolegovich.slidingrootnav.transform.RootTransformation;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's layout, touches never drag the content here; only a() moves it, so no swipe
 * opens or closes the menu.
 */
public class SlidingRootNavLayout extends FrameLayout {
    public final List<DragListener> dragListeners = new ArrayList<>();
    public final List<DragStateListener> dragStateListeners = new ArrayList<>();
    private final Rect hitRect = new Rect();
    private RootTransformation transformation;
    private int maxDragDistance;
    private int gravity = Gravity.LEFT;
    private View rootView;
    private boolean contentClickableWhenMenuOpened = true;
    private float progress;
    private ValueAnimator animator;

    public SlidingRootNavLayout(Context context) {
        super(context);
    }

    public void setRootTransformation(RootTransformation transformation) {
        this.transformation = transformation;
    }

    public void setMaxDragDistance(int maxDragDistance) {
        this.maxDragDistance = maxDragDistance;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setContentClickableWhenMenuOpened(boolean clickable) {
        contentClickableWhenMenuOpened = clickable;
    }

    public void setMenuLocked(boolean locked) {
        // The menu opens and closes only through a(), never by dragging, so there is nothing to lock.
    }

    public boolean isMenuOpened() {
        return progress == 1f;
    }

    // Opens (1) or closes (0) the menu to the given progress, at once or animated.
    public void a(float target, boolean animate) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        for (DragStateListener listener : dragStateListeners) {
            listener.onDragStart();
        }
        if (!animate) {
            setProgress(target);
            endDrag();
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.addUpdateListener(a -> setProgress((Float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                setProgress(target);
                endDrag();
            }
        });
        animator.start();
    }

    private void setProgress(float progress) {
        this.progress = progress;
        if (rootView != null) {
            int side = (gravity & Gravity.RIGHT) == Gravity.RIGHT ? -1 : 1;
            rootView.setTranslationX(side * progress * maxDragDistance);
            if (transformation != null) {
                transformation.transform(progress, rootView);
            }
        }
        for (DragListener listener : dragListeners) {
            listener.onDrag(progress);
        }
    }

    private void endDrag() {
        boolean opened = isMenuOpened();
        for (DragStateListener listener : dragStateListeners) {
            listener.onDragEnd(opened);
        }
    }

    // A tap on the content while the menu is open closes it; the content takes the tap too only when clickable then.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (rootView == null || !isMenuOpened()) {
            return super.dispatchTouchEvent(ev);
        }
        rootView.getHitRect(hitRect);
        if (!hitRect.contains((int) ev.getX(), (int) ev.getY())) {
            return super.dispatchTouchEvent(ev);
        }
        if (contentClickableWhenMenuOpened) {
            super.dispatchTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            a(0f, true);
        }
        return true;
    }
}
