// Stand-in for the Mobile Ads SDK's AdLoader: every load ends in no fill, so no ad is served.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import v3.k2_2;

import x4.qt;
import x4.t30;

public class AdLoader {
    public final Context b;
    public final Loader c = new Loader();

    AdLoader(Context b) {
        this.b = b;
    }

    public static final class Loader {
        /** Loads count ads: no fill, so the native-ad-loaded listener is never called. */
        public void s0(k2_2 request, int count) throws RemoteException {
        }
    }

    public static class Builder {
        private final Context context;
        public final LoaderBuilder b = new LoaderBuilder();

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public AdLoader build() {
            return new AdLoader(context);
        }

        public static final class LoaderBuilder {
            /** Adds the native-ad-loaded listener; no ad is ever loaded for it. */
            public void p3(t30 listener) throws RemoteException {
            }

            /** Sets the native ad options; none applies when no ad is served. */
            public void t1(qt options) throws RemoteException {
            }
        }
    }
}
