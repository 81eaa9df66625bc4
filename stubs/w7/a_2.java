// Stand-in for sliding-root-nav's drawer adapter: lets the drawer toggle see the root layout as its drawer.
package w7;

import android.content.Context;

public class a_2 {
    private t7.c_2 adaptee;

    public a_2(Context context) {
    }

    public void setAdaptee(t7.c_2 adaptee) {
        this.adaptee = adaptee;
    }

    // The drawer on any side is the root layout itself.
    public t7.c_2 e(int gravity) {
        return adaptee;
    }
}
