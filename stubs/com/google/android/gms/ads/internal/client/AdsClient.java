// Stand-in for the Mobile Ads SDK's client singleton and its flag store.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.Flag;

public final class AdsClient {
    public static final AdsClient INSTANCE = new AdsClient();

    public final Flags flags = new Flags();

    public static final class Flags {
        /** The flag's value: no remote flags are loaded, so each keeps its own. */
        public Object get(Flag flag) {
            return flag.getValue();
        }
    }
}
