// Stand-in for the Mobile Ads SDK's ad request; loads end in no fill, so nothing of it is read.
package com.google.android.gms.ads.internal.client;

public final class InternalAdRequest {
    public InternalAdRequest(InternalAdRequestBuilder builder) {
    }
}
