// Stand-in for sliding-root-nav's drawer listener adapter: turns the toggle's arrow with the menu's progress.
package w7;

import android.view.View;

public class b_2 implements t7.c_2.DragListener, t7.c_2.DragStateListener {
    private final f.c_2 toggle;

    public b_2(f.c_2 toggle, View menuView) {
        this.toggle = toggle;
    }

    @Override
    public void onDrag(float progress) {
        toggle.e(Math.min(1f, Math.max(0f, progress)));
    }

    @Override
    public void onDragStart() {
    }

    @Override
    public void onDragEnd(boolean menuOpened) {
        toggle.e(menuOpened ? 1f : 0f);
        toggle.a.a(toggle.c, menuOpened ? toggle.e : toggle.d);
    }
}
