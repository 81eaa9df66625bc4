// Stand-in for the Mobile Ads SDK's second background initialization task (same work as p2_2).
package v3;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class q2_2 extends p2_2 {
    public q2_2(s2_2 manager, Context context, OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
