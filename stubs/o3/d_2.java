// Stand-in for the Mobile Ads SDK's AdLoader: every load ends in no fill, so no ad is served.
package o3;

import android.content.Context;
import android.os.RemoteException;

import v3.k2_2;

import x4.qt;
import x4.t30;

public class d_2 {
    public final Context b;
    public final Loader c = new Loader();

    d_2(Context b) {
        this.b = b;
    }

    public static final class Loader {
        /** Loads count ads: no fill, so the native-ad-loaded listener is never called. */
        public void s0(k2_2 request, int count) throws RemoteException {
        }
    }

    public static class a_2 {
        private final Context context;
        public final Builder b = new Builder();

        public a_2(Context context, String adUnitId) {
            this.context = context;
        }

        public d_2 a() {
            return new d_2(context);
        }

        public static final class Builder {
            /** Adds the native-ad-loaded listener; no ad is ever loaded for it. */
            public void p3(t30 listener) throws RemoteException {
            }

            /** Sets the native ad options; none applies when no ad is served. */
            public void t1(qt options) throws RemoteException {
            }
        }
    }
}
