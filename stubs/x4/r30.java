// Stand-in for the Mobile Ads SDK's native ad image (the icon).
package x4;

import android.graphics.drawable.Drawable;

public class r30 {
    public final Drawable b;

    public r30(Drawable b) {
        this.b = b;
    }
}
