// Stand-in for Play Core's provider of the module's context.
package q6;

import w6.s_2;

public final class k_2 implements s_2 {
    public final i_2 i;

    public k_2(i_2 i) {
        this.i = i;
    }

    @Override
    public Object zza_5() {
        return i.j;
    }
}
