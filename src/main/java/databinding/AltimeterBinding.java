/*
 * Final references to views of the altimeter layout, set once by the constructor: the root, the
 * back button, the clBM container, the refresh icon, the air-pressure header text and four plain
 * views vd1 to vd4. The constructor only stores what it is given, so a null argument stays null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class AltimeterBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final ConstraintLayout clBM;
    public final ImageView ivNavRefresh;
    public final TextView tvAirPressureHeader;
    public final View vd1;
    public final View vd2;
    public final View vd3;
    public final View vd4;

    public AltimeterBinding(ConstraintLayout root, ImageView back, ConstraintLayout clBM, ImageView ivNavRefresh,
            TextView tvAirPressureHeader, View vd1, View vd2, View vd3, View vd4) {
        this.root = root;
        this.back = back;
        this.clBM = clBM;
        this.ivNavRefresh = ivNavRefresh;
        this.tvAirPressureHeader = tvAirPressureHeader;
        this.vd1 = vd1;
        this.vd2 = vd2;
        this.vd3 = vd3;
        this.vd4 = vd4;
    }
}
