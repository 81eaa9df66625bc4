// Stand-in for AndroidX DrawerLayout's static is-drawer-open check, answering for the sliding-root-nav layout.
package androidx.drawerlayout.widget;

import android.view.View;
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;

public class DrawerOpenCheck {
    public static boolean isDrawerOpen(View drawer) {
        return drawer instanceof SlidingRootNavLayout && ((SlidingRootNavLayout) drawer).isMenuOpened();
    }
}
