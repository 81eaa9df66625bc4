// Stand-in for sliding-root-nav's hidden-menu click consumer: while the menu is not open, touches never reach it.
package w7;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class c_2 extends View {
    private t7.c_2 menuHost;

    public c_2(Context context) {
        super(context);
    }

    public void setMenuHost(t7.c_2 menuHost) {
        this.menuHost = menuHost;
    }

    // Lies between the menu and the content: it takes touches while the menu is hidden and lets them through to it once open.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return menuHost != null && !menuHost.isMenuOpened();
    }
}
