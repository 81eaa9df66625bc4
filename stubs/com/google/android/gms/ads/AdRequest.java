// Stand-in for the Mobile Ads SDK's AdRequest and its builder; loads end in no fill, so nothing of it is read.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
