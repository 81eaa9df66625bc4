// Stand-in for the Mobile Ads SDK's flag registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class FlagRegistry {
    /** Background initialization allowed: off. */
    public static final Flag BACKGROUND_INIT_ALLOWED = new Flag(Boolean.FALSE);

    /** Loads the flags for this context: there are none to load, so each keeps its value. */
    public static void load(Context context) {
    }
}
