// Stand-in for AppCompatDelegate's shrunken night-mode registry: the default mode and the live delegates.
package f;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class k_2 {
    public static int i = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED;
    // Copy-on-write: an activity may leave the list while d() runs over it.
    public static final List<WeakReference<k_2>> j = new CopyOnWriteArrayList<>();
    public static final Object k = new Object();

    public final AppCompatActivity activity;

    public k_2(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** Applies the default night mode i to this activity, through the real AppCompatDelegate. */
    public boolean d() {
        AppCompatDelegate.setDefaultNightMode(i);
        return activity.getDelegate().applyDayNight();
    }
}
