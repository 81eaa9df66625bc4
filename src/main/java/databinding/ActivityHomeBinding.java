/*
 * Holds the home layout's root, its four feature cards and its toolbar as final references filled
 * once by the constructor; it looks up no views itself, so the caller must pass the views found in
 * the layout.
 */
package databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityHomeBinding {
    public final ConstraintLayout root;
    public final CardView altimeter;
    public final CardView compass;
    public final CardView level;
    public final CardView map;
    public final Toolbar toolbar;

    public ActivityHomeBinding(ConstraintLayout root, CardView altimeter, CardView compass, CardView level, CardView map, Toolbar toolbar) {
        this.root = root;
        this.altimeter = altimeter;
        this.compass = compass;
        this.level = level;
        this.map = map;
        this.toolbar = toolbar;
    }
}
