// Stand-in for the Mobile Ads SDK's request-to-parcel conversion: the request goes on as it is.
package v3;

import android.content.Context;

public final class b4_2 {
    public static k2_2 a(Context context, k2_2 request) {
        return request;
    }
}
