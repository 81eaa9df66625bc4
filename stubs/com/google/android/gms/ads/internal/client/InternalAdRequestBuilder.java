// Stand-in for the Mobile Ads SDK's ad request builder.
package com.google.android.gms.ads.internal.client;

import java.util.ArrayList;
import java.util.List;

public final class InternalAdRequestBuilder {
    /** Test device ids. */
    public final List<String> testDeviceIds = new ArrayList<>();
}
