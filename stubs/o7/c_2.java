// Stand-in for shrunken ViewBindings.findChildViewById and Kotlin's mapCapacity.
package o7;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public class c_2 {
    public static View a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Hash-map capacity for n entries at the default load factor. */
    public static int b(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
