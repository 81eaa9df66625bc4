// Stand-in for AndroidX DrawerLayout's static is-drawer-open check, answering for the sliding-root-nav layout.
package w0;

import android.view.View;

public class a_2 {
    public static boolean n(View drawer) {
        return drawer instanceof t7.c_2 && ((t7.c_2) drawer).isMenuOpened();
    }
}
