/*
 * Tests AppInitializer's discovery from a metadata bundle, where keys name classes and the value
 * "androidx.startup" marks an initializer to run. Every initializer here inherits A's create,
 * which appends its simple class name to built, so the list shows what ran and in what order.
 * Dependency order, single creation, cycle detection and unknown class names are all checked.
 */
package calls;

import android.content.Context;
import android.os.Bundle;

import app.startup.AppInitializer;
import app.startup.Initializer;
import app.startup.StartupException;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Static, so setUp clears it before every test.
     */
    static final List<String> built = new ArrayList<>();

    public static class A implements Initializer {
        public List<Class<?>> dependencies() { return Collections.singletonList(B.class); }
        public Object create(Context c) { built.add(getClass().getSimpleName()); return new Object(); }
    }
    /**
     * B inherits create from A, so it records "B".
     */
    public static class B extends A { public List<Class<?>> dependencies() { return Collections.emptyList(); } }
    /**
     * C and D depend on each other, forming a cycle.
     */
    public static class C extends A { public List<Class<?>> dependencies() { return Collections.singletonList(D.class); } }
    public static class D extends A { public List<Class<?>> dependencies() { return Collections.singletonList(C.class); } }

    AppInitializer init;

    @Before
    public void setUp() {
        built.clear();
        // Dropping the singleton means each test starts with empty discovered and initialized
        // records.
        AppInitializer.sInstance = null;
        init = AppInitializer.getInstance(RuntimeEnvironment.getApplication());
    }

    void discover(String... keyValues) {
        Bundle metadata = new Bundle();
        // Arguments come in key, value pairs; an odd count would overrun the array.
        for (int i = 0; i < keyValues.length; i += 2) metadata.putString(keyValues[i], keyValues[i + 1]);
        init.discoverAndInitialize(metadata);
    }

    @Test
    public void discoveredInitializersRunOnceDependenciesFirst() {
        String s = "androidx.startup";
        // C carries a different value and String is not an initializer, so only A and B end up
        // discovered.
        discover(A.class.getName(), s, B.class.getName(), s, C.class.getName(), "other", String.class.getName(), s);
        assertEquals(new HashSet<>(Arrays.asList(A.class, B.class)), init.mDiscovered);
        Object first = init.mInitialized.get(A.class);
        // Discovering A again and requesting it directly both reuse the stored instance. built
        // shows B then A, each once, because A's dependency is created first.
        discover(A.class.getName(), s);
        assertSame(first, init.doInitialize(A.class, new HashSet<>()));
        assertEquals(Arrays.asList("B", "A"), built);
    }

    @Test
    public void cycleAndUnknownClassThrow() {
        try {
            // C needs D, which needs C.
            discover(C.class.getName(), "androidx.startup");
            fail();
        } catch (StartupException e) {
            assertTrue(e.getMessage().contains("Cycle detected"));
        }
        try {
            // For an unknown name, the ClassNotFoundException is kept as the cause.
            discover("no.such.Init", "androidx.startup");
            fail();
        } catch (StartupException e) {
            assertTrue(e.getCause() instanceof ClassNotFoundException);
        }
    }
}
