// Stand-in for the Mobile Ads SDK's request-to-parcel conversion: the request goes on as it is.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class AdRequestParcelFactory {
    public static InternalAdRequest create(Context context, InternalAdRequest request) {
        return request;
    }
}
