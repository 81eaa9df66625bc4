package calls;

import android.view.View;
import android.view.animation.LinearInterpolator;

import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.appupdate.AppUpdateModule;
import com.google.android.play.core.appupdate.StoreAppUpdateManager;

import i2.*;
import keyframe.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class KeyframesTest {
    static final s2.a_2<Float> STILL = new s2.a_2<>(1f);
    static final s2.a_2<Float> MOVING = new s2.a_2<>(0f, 1f, new LinearInterpolator());

    static ArrayList list(Object... keyframes) {
        return new ArrayList<>(Arrays.asList(keyframes));
    }

    static FloatKeyframes f(Object... keyframes) {
        return new FloatKeyframes(list(keyframes));
    }

    @Test
    public void eachSourceBuildsItsOwnAnimation() {
        ArrayList l = list(STILL, MOVING);
        Keyframes[] src = {new ColorKeyframes(l), new FloatKeyframes(l), new IntegerKeyframeSource(l),
                new IntegerKeyframes(l), new PathKeyframes(l), new PointFKeyframes(l), new ScaleKeyframes(l),
                new ShapeKeyframes(l), new KeyframeWrapper(l), new KeyframeWrapper(list(MOVING))};
        Class<?>[] kinds = {m_2.class, d_2.class, f_2.class, b_2.class, p_2.class, k_2.class,
                l_2.class, e_2.class, k_2.class, j_2.class};
        for (int i = 0; i < src.length; i++) {
            a_2 anim = src[i].createAnimation();
            assertEquals(kinds[i], anim.getClass());
            assertSame(src[i].getKeyframes(), anim.keyframes);
        }
        ArrayList y = list(MOVING);
        n_2 split = (n_2) new SplitPointKeyframes(new FloatKeyframes(l), new FloatKeyframes(y)).createAnimation();
        assertSame(l, split.x.keyframes);
        assertSame(y, split.y.keyframes);
    }

    @Test
    public void staticnessToStringAndSplitPointRefusal() {
        assertTrue(f().isStatic());
        assertTrue(f(STILL).isStatic());
        assertFalse(f(MOVING).isStatic());
        assertFalse(f(STILL, STILL).isStatic());
        assertFalse(new KeyframeWrapper(list()).isStatic());
        assertTrue(new KeyframeWrapper(list(STILL)).isStatic());
        assertFalse(new KeyframeWrapper(list(MOVING)).isStatic());
        assertEquals("", f().toString());
        assertEquals("values=[" + STILL + ", " + MOVING + "]", f(STILL, MOVING).toString());
        SplitPointKeyframes split = new SplitPointKeyframes(f(STILL), f());
        assertTrue(split.isStatic());
        assertFalse(new SplitPointKeyframes(split.xKeyframes, f(MOVING)).isStatic());
        try {
            split.getKeyframes();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void viewObserverListenerRemovalAndManager() {
        View view = new View(RuntimeEnvironment.getApplication());
        BaseKeyframes k = new BaseKeyframes(view) {
            public a_2 createAnimation() { return null; }
        };
        assertSame(view.getViewTreeObserver(), k.getViewTreeObserver());
        ((WeakReference<?>) k.values).clear();
        assertNull(k.getViewTreeObserver());

        KeyframeWrapper wrapper = new KeyframeWrapper();
        r8.b0_2 one = new r8.b0_2() {}, two = new r8.b0_2() {};
        Set<r8.b0_2> set = (Set<r8.b0_2>) wrapper.wrapped;
        set.add(one);
        set.add(two);
        wrapper.h(one);
        assertEquals(Collections.singleton(two), set);
        assertTrue(new AppUpdateComponent(new AppUpdateModule(0, RuntimeEnvironment.getApplication())).managerProvider.get()
                instanceof StoreAppUpdateManager);
    }
}
