// Stand-in for AppCompatDelegate's shrunken night-mode registry: the default mode and the live delegates.
package f;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class k_2 {
    public static int i = -100;
    public static final List<WeakReference<k_2>> j = new ArrayList<>();
    public static final Object k = new Object();

    public final AppCompatActivity activity;

    public k_2(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** Applies the default night mode to this activity. */
    public boolean d() {
        activity.getDelegate().setLocalNightMode(i);
        return activity.getDelegate().applyDayNight();
    }
}
