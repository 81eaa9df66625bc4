// Stand-in for a Mobile Ads SDK flag: it holds its value; the flags here are all off.
package com.google.android.gms.internal.ads;

public final class Flag {
    /** Initialize on the first background executor (BackgroundExecutors.a). */
    public static final Flag a = new Flag(Boolean.FALSE);
    /** Initialize on the second background executor (BackgroundExecutors.b). */
    public static final Flag b = new Flag(Boolean.FALSE);

    private final Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
