// Stand-in for the Mobile Ads SDK's client singleton and its flag store.
package v3;

import x4.os;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    public static final class Flags {
        /** The flag's value: no remote flags are loaded, so each keeps its own. */
        public Object a(os flag) {
            return flag.d();
        }
    }
}
