/*
 * Checks, largely through reflection on Lottie's private fields, that each keyframe source builds
 * the expected Lottie animation class and hands it the very list it holds. It also pins down
 * isStatic and toString for various lists, and that SplitPointKeyframes refuses getKeyframes. The
 * last test covers three things: BaseKeyframes reads its view through a weak reference,
 * KeyframeWrapper removes one entry from its set, and AppUpdateComponent supplies a
 * StoreAppUpdateManager.
 */
package calls;

import android.view.View;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.animation.keyframe.*;
import com.airbnb.lottie.value.Keyframe;

import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.appupdate.AppUpdateModule;
import com.google.android.play.core.appupdate.StoreAppUpdateManager;

import keyframe.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class KeyframesTest {
    /**
     * STILL holds one fixed value. MOVING goes from 0 to 1 between frames 0 and 1 with a linear
     * interpolator, so lists mixing them differ in whether they change over time.
     */
    static final Keyframe<Float> STILL = new Keyframe<>(1f);
    static final Keyframe<Float> MOVING = new Keyframe<>(null, 0f, 1f, new LinearInterpolator(), 0f, 1f);

    /**
     * A raw ArrayList lets the same list fit any source's constructor, whatever its element type.
     */
    static ArrayList list(Object... keyframes) {
        return new ArrayList<>(Arrays.asList(keyframes));
    }

    static FloatKeyframes f(Object... keyframes) {
        return new FloatKeyframes(list(keyframes));
    }

    static Object field(Class<?> owner, String name, Object of) throws Exception {
        // getDeclaredField sees only fields declared on owner itself, so callers pass the
        // declaring class rather than a subclass.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(of);
    }

    // Lottie keeps a list of two or more keyframes in its private KeyframesWrapperImpl.
    static Object keyframesOf(BaseKeyframeAnimation anim) throws Exception {
        Object wrapper = field(BaseKeyframeAnimation.class, "keyframesWrapper", anim);
        // The wrapper's class is read at run time because its type is private.
        return field(wrapper.getClass(), "keyframes", wrapper);
    }

    @Test
    public void eachSourceBuildsItsOwnAnimation() throws Exception {
        ArrayList l = list(STILL, MOVING);
        // src and kinds are parallel: entry i of kinds is the animation class source i must
        // create. Both KeyframeWrapper entries hold STILL and MOVING, only in opposite order, and
        // that order decides between a point and a path animation.
        Keyframes[] src = {new ColorKeyframes(l), new FloatKeyframes(l), new IntegerKeyframeSource(l),
                new IntegerKeyframes(l), new PathKeyframes(l), new PointFKeyframes(l), new ScaleKeyframes(l),
                new ShapeKeyframes(l), new KeyframeWrapper(l), new KeyframeWrapper(list(MOVING, STILL))};
        Class<?>[] kinds = {ColorKeyframeAnimation.class, FloatKeyframeAnimation.class,
                IntegerKeyframeAnimation.class, IntegerKeyframeAnimation.class, PathKeyframeAnimation.class,
                PointKeyframeAnimation.class, ScaleKeyframeAnimation.class, ShapeKeyframeAnimation.class,
                PointKeyframeAnimation.class, PathKeyframeAnimation.class};
        for (int i = 0; i < src.length; i++) {
            BaseKeyframeAnimation anim = src[i].createAnimation();
            assertEquals(kinds[i], anim.getClass());
            // assertSame demands the exact list instance the source holds, not an equal copy.
            assertSame(src[i].getKeyframes(), keyframesOf(anim));
        }
        ArrayList y = list(MOVING, STILL);
        // The x and y lists are distinct, so each inner animation below can be matched to its own
        // list.
        BaseKeyframeAnimation split = new SplitPointKeyframes(new FloatKeyframes(l), new FloatKeyframes(y)).createAnimation();
        assertEquals(SplitDimensionPathKeyframeAnimation.class, split.getClass());
        Class<?> splitClass = SplitDimensionPathKeyframeAnimation.class;
        assertSame(l, keyframesOf((BaseKeyframeAnimation) field(splitClass, "xAnimation", split)));
        assertSame(y, keyframesOf((BaseKeyframeAnimation) field(splitClass, "yAnimation", split)));
    }

    @Test
    public void staticnessToStringAndSplitPointRefusal() {
        // An empty FloatKeyframes counts as static, and so does one STILL keyframe. One MOVING
        // keyframe, or two keyframes of any kind, do not.
        assertTrue(f().isStatic());
        assertTrue(f(STILL).isStatic());
        assertFalse(f(MOVING).isStatic());
        assertFalse(f(STILL, STILL).isStatic());
        // KeyframeWrapper treats an empty list as not static, unlike FloatKeyframes.
        assertFalse(new KeyframeWrapper(list()).isStatic());
        assertTrue(new KeyframeWrapper(list(STILL)).isStatic());
        assertFalse(new KeyframeWrapper(list(MOVING)).isStatic());
        // An empty list prints as an empty string; otherwise the values are listed in order after
        // "values=".
        assertEquals("", f().toString());
        assertEquals("values=[" + STILL + ", " + MOVING + "]", f(STILL, MOVING).toString());
        SplitPointKeyframes split = new SplitPointKeyframes(f(STILL), f());
        // With a static x and an empty y the split counts as static; a moving y makes it
        // non-static.
        assertTrue(split.isStatic());
        assertFalse(new SplitPointKeyframes(split.xKeyframes, f(MOVING)).isStatic());
        try {
            // A split source has no single keyframe list, so this call must throw
            // UnsupportedOperationException.
            split.getKeyframes();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void viewObserverListenerRemovalAndManager() {
        View view = new View(RuntimeEnvironment.getApplication());
        // An anonymous subclass with a stub createAnimation, so only the view handling is
        // exercised.
        BaseKeyframes k = new BaseKeyframes(view) {
            public BaseKeyframeAnimation createAnimation() { return null; }
        };
        assertSame(view.getViewTreeObserver(), k.getViewTreeObserver());
        ((WeakReference<?>) k.values).clear();
        assertNull(k.getViewTreeObserver());

        KeyframeWrapper wrapper = new KeyframeWrapper();
        // Two separate anonymous instances, so the set holds two distinct entries.
        r8.b0_2 one = new r8.b0_2() {}, two = new r8.b0_2() {};
        Set<r8.b0_2> set = (Set<r8.b0_2>) wrapper.wrapped;
        set.add(one);
        set.add(two);
        // h takes out exactly the given entry and leaves the other.
        wrapper.h(one);
        assertEquals(Collections.singleton(two), set);
        assertTrue(new AppUpdateComponent(new AppUpdateModule(0, RuntimeEnvironment.getApplication())).managerProvider.get()
                instanceof StoreAppUpdateManager);
    }
}
