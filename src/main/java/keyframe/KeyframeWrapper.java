/*
 * One class serves several unrelated interfaces over a single wrapped object, which each method
 * casts to the type it needs. The Keyframes methods expect a keyframe list, h expects the listener
 * set from the no-argument constructor, and b, c, d, e, n and get expect other held objects. An
 * instance supports only the methods that match what it was built with, and the rest fail with
 * ClassCastException.
 */
package keyframe;

import android.content.Context;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.ads.AdUtils;

import com.google.android.play.core.appupdate.ModuleContextProvider;
import com.google.android.play.core.appupdate.StoreAppUpdateManager;
import com.google.android.play.core.internal.ComponentProvider;

import r8.b0_2;

import x3.r0_2;

import x4.bu1;
import x4.gu0;
import x4.ho1;
import x4.hu0;
import x4.k81;
import x4.ke0;
import x4.ko1;
import x4.s22;
import x4.wp0;
import x4.xr0;
import x4.yn1;
import x4.zp0;

public final class KeyframeWrapper implements Keyframes, ComponentProvider, bu1, s22, xr0, hu0 {

    public final Object wrapped;

    public KeyframeWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public KeyframeWrapper() {
        this.wrapped = new LinkedHashSet<b0_2>();
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        final List<Keyframe> mKeyframes = (List<Keyframe>) wrapped;
        // Chooses PointKeyframeAnimation when the first keyframe's isStatic() holds; an empty list throws here.
        if (mKeyframes.get(0).isStatic()) {
            return new PointKeyframeAnimation((List) wrapped);
        }
        return new PathKeyframeAnimation((List) wrapped);
    }

    /**
     * Treats the value as a String and passes it to a new r0_2 along with the wrapped object's
     * context and a field read through j(); that r0_2's b() runs immediately.
     */
    @Override
    public final void b(Object obj) {
        final String str = (String) obj;
        new r0_2(((ke0) this.wrapped).getContext(), ((ke0) this.wrapped).j().i, str).b();
    }

    /**
     * Forwards i with the time elapsed since j, read as a currentTimeMillis timestamp, so a j
     * taken 250 ms earlier passes 250.
     */
    @Override
    public final void c(int i, long j) {
        ((u3.g_2) this.wrapped).p.d(i, System.currentTimeMillis() - j);
    }

    @Override
    public final void d(Object obj) {
        // Here the wrapped object is itself a Throwable, and only its message reaches the handler,
        // through ko1.d with the fixed values 12 and null.
        Throwable error = (gu0) wrapped;
        ((zp0) obj).m0(ko1.d(12, error.getMessage(), null));
    }

    /**
     * Uses the same elapsed-time calculation as c and also forwards str after two null arguments.
     */
    @Override
    public final void e(int i, long j, String str) {
        ((u3.g_2) this.wrapped).p.e(i, System.currentTimeMillis() - j, null, null, str);
    }

    @Override
    public final void n(boolean z, Context context, wp0 wp0) throws gu0 {
        // The two calls run in order, and the second runs only if the first succeeds. A throwable
        // from either becomes a yn1, which is then rethrown as a gu0 built from that yn1's cause.
        try {
            final ho1 mGoogleSignInClient = (ho1) ((k81) wrapped).b;
            mGoogleSignInClient.getClass();
            try {
                mGoogleSignInClient.a.W0(z);
            } catch (Throwable e) {
                throw new yn1(e);
            }
            final ho1 mGoogleSignInClient2 = (ho1) ((k81) wrapped).b;
            mGoogleSignInClient2.getClass();
            try {
                mGoogleSignInClient2.a.o4(new v4.d_2(context));
            } catch (Throwable e2) {
                throw new yn1(e2);
            }
        } catch (yn1 e4) {
            throw new gu0(e4.getCause());
        }
    }

    @Override
    public void q(Throwable exception) {
    }

    @Override
    public Object get() {
        final Context mContext = (Context) ((ModuleContextProvider) this.wrapped).module.context;
        // Fails before StoreAppUpdateManager is built if the context is missing.
        AdUtils.checkNonNull(mContext);
        return new StoreAppUpdateManager(mContext);
    }

    @Override
    public List getKeyframes() {
        return (List) wrapped;
    }

    @Override
    public boolean isStatic() {
        List<Keyframe> keyframes = (List<Keyframe>) wrapped;
        // Static only with exactly one keyframe whose isStatic() holds; an empty list is not static here.
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }

    /**
     * Needs the set from the no-argument constructor; the method is synchronized, and removing a
     * listener that is absent leaves the set unchanged.
     */
    public synchronized void h(b0_2 listener) {
        ((Set<b0_2>) this.wrapped).remove(listener);
    }
}
