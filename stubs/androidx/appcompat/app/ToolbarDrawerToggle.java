// Stand-in for AppCompat's ActionBarDrawerToggle on a Toolbar, opening and closing the sliding-root-nav menu.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerOpenCheck;
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout;
import com.yarolegovich.slidingrootnav.util.ActionBarToggleAdapter;
import smart.gps.live.altitude.elevation.altimeter.gpsaltimeter.altitudemeter.compass.map.R;

public class ToolbarDrawerToggle {
    public static class ToolbarCompatDelegate {
        private final Toolbar toolbar;

        ToolbarCompatDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        // Whether the navigation icon shows: a Toolbar always shows it.
        public boolean isNavigationVisible() {
            return true;
        }

        // Sets the up indicator and its content description (0 for none).
        public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
            toolbar.setNavigationIcon(upDrawable);
            if (contentDescRes == 0) {
                toolbar.setNavigationContentDescription(null);
            } else {
                toolbar.setNavigationContentDescription(contentDescRes);
            }
        }
    }

    public final ToolbarCompatDelegate activityImpl;
    public final ActionBarToggleAdapter drawerLayout;
    public final DrawerArrowDrawable slider;
    public int openDrawerContentDescRes;
    public int closeDrawerContentDescRes;
    public boolean warnedForDisplayHomeAsUp;

    public ToolbarDrawerToggle(Activity activity, ActionBarToggleAdapter drawerLayout, Toolbar toolbar) {
        activityImpl = new ToolbarCompatDelegate(toolbar);
        this.drawerLayout = drawerLayout;
        slider = new DrawerArrowDrawable(toolbar.getContext());
        openDrawerContentDescRes = R.string.srn_drawer_open;
        closeDrawerContentDescRes = R.string.srn_drawer_close;
        // This listener always toggles the START drawer, unlike AppCompat's toggle, which checks
        // whether the drawer indicator is enabled.
        toolbar.setNavigationOnClickListener(v -> {
            SlidingRootNavLayout drawer = this.drawerLayout.findDrawerWithGravity(Gravity.START);
            if (drawer != null) {
                drawer.a(DrawerOpenCheck.isDrawerOpen(drawer) ? 0f : 1f, true);
            }
        });
    }

    // Sets the arrow's position: 0 is the hamburger, 1 the arrow.
    public void setPosition(float position) {
        if (position == 1f) {
            slider.setVerticalMirror(true);
        } else if (position == 0f) {
            slider.setVerticalMirror(false);
        }
        slider.setProgress(position);
    }
}
