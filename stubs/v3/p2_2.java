// Stand-in for the Mobile Ads SDK's background initialization task.
package v3;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class p2_2 implements Runnable {
    private final s2_2 manager;
    private final Context context;

    /** The listener is already queued on the manager, which tells it when d(Context) completes. */
    public p2_2(s2_2 manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
