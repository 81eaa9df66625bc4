// Stand-in for Play Core's app-update component: a provides the manager (q6.f_2).
package q6;

import keyframe.KeyframeWrapper;

import w6.s_2;

public final class e_2 {
    /** Its zza_5() builds the manager from the module's context. */
    public final s_2 a;

    public e_2(i_2 module) {
        a = new KeyframeWrapper(new k_2(module));
    }
}
