// Stand-in for the Mobile Ads SDK's InterstitialAd: a load never serves an ad; it answers no fill.
package y3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import o3.e_2;
import o3.j_2;

public abstract class a_2 {

    /** Loads an interstitial: the callback hears "no fill" on the main thread. */
    public static void b(Context context, String adUnitId, e_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.i(new j_2(j_2.NO_FILL, "No fill.")));
    }

    /** Sets the callback for the shown ad's dismissal or failure to show. */
    public abstract void c(e7.a_2 callback);

    /** Shows the ad over the activity. */
    public abstract void e(Activity activity);
}
