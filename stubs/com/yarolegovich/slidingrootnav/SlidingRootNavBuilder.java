// Stand-in for sliding-root-nav's builder: the settings HomeActivity fills in before it builds the layout itself.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;
import com.yarolegovich.slidingrootnav.transform.RootTransformation;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's builder, this stub has no builder methods and no inject(); callers set its
 * fields directly.
 */
public class SlidingRootNavBuilder {
    public Activity a;
    public ViewGroup b;
    public View c;
    public int d;
    public List<RootTransformation> e = new ArrayList<>();
    public List<DragListener> f = new ArrayList<>();
    public List<DragStateListener> g = new ArrayList<>();
    public int h;
    public Toolbar i;
    public int j = Gravity.LEFT;
    public boolean k;
    public boolean l;
    public Bundle m;

    public SlidingRootNavBuilder(Activity activity) {
        a = activity;
        h = Math.round(activity.getResources().getDisplayMetrics().density * 180);
    }
}
