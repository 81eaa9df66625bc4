// Stand-in for AppCompat's ActionBarDrawerToggle on a Toolbar, opening and closing the sliding-root-nav menu.
package f;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R;

public class c_2 {
    public static class ToolbarDelegate {
        private final Toolbar toolbar;

        ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        // Whether the navigation icon shows: a Toolbar always shows it.
        public boolean b() {
            return true;
        }

        // Sets the up indicator and its content description (0 for none).
        public void a(Drawable upDrawable, int contentDescRes) {
            toolbar.setNavigationIcon(upDrawable);
            if (contentDescRes == 0) {
                toolbar.setNavigationContentDescription(null);
            } else {
                toolbar.setNavigationContentDescription(contentDescRes);
            }
        }
    }

    public final ToolbarDelegate a;
    public final w7.a_2 b;
    public final DrawerArrowDrawable c;
    public int d;
    public int e;
    public boolean f_4;

    public c_2(Activity activity, w7.a_2 drawerLayout, Toolbar toolbar) {
        a = new ToolbarDelegate(toolbar);
        b = drawerLayout;
        c = new DrawerArrowDrawable(toolbar.getContext());
        d = R.string.srn_drawer_open;
        e = R.string.srn_drawer_close;
        toolbar.setNavigationOnClickListener(v -> {
            t7.c_2 drawer = b.e(Gravity.START);
            if (drawer != null) {
                drawer.a(w0.a_2.n(drawer) ? 0f : 1f, true);
            }
        });
    }

    // Sets the arrow's position: 0 is the hamburger, 1 the arrow.
    public void e(float position) {
        if (position == 1f) {
            c.setVerticalMirror(true);
        } else if (position == 0f) {
            c.setVerticalMirror(false);
        }
        c.setProgress(position);
    }
}
