// Stand-in for sliding-root-nav's builder: the settings HomeActivity fills in before it builds the layout itself.
package t7;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public Activity a;
    public ViewGroup b;
    public View c;
    public int d;
    public List<v7.c_2> e = new ArrayList<>();
    public List<c_2.DragListener> f = new ArrayList<>();
    public List<c_2.DragStateListener> g = new ArrayList<>();
    public int h;
    public Toolbar i;
    public int j = Gravity.LEFT;
    public boolean k;
    public boolean l;
    public Bundle m;

    public b_2(Activity activity) {
        a = activity;
        h = Math.round(activity.getResources().getDisplayMetrics().density * 180);
    }
}
