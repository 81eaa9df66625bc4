// Stand-in for the Mobile Ads SDK's native ad image (the icon).
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public class NativeAdImageImpl {
    public final Drawable drawable;

    public NativeAdImageImpl(Drawable drawable) {
        this.drawable = drawable;
    }
}
