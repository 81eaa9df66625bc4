// Stand-in for an ads-library context holder: its context and ad unit.
package x4;

import android.content.Context;

public abstract class ke0 {
    public String i;

    public abstract Context getContext();

    public ke0 j() {
        return this;
    }
}
