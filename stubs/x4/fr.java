// Stand-in for the Mobile Ads SDK's flag registry.
package x4;

import android.content.Context;

public final class fr {
    /** Background initialization allowed: off. */
    public static final os p8 = new os(Boolean.FALSE);

    /** Loads the flags for this context: there are none to load, so each keeps its value. */
    public static void b(Context context) {
    }
}
