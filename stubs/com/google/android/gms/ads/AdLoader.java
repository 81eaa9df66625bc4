// Stand-in for the Mobile Ads SDK's AdLoader: every load ends in no fill, so no ad is served.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.InternalAdRequest;

import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;

public class AdLoader {
    public final Context b;
    public final Loader c = new Loader();

    AdLoader(Context b) {
        this.b = b;
    }

    public static final class Loader {
        /** Loads count ads: no fill, so the native-ad-loaded listener is never called. */
        public void s0(InternalAdRequest request, int count) throws RemoteException {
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
            public void p3(NativeAdLoadedListenerWrapper listener) throws RemoteException {
            }

            /** Sets the native ad options; none applies when no ad is served. */
            public void t1(NativeAdOptionsParcel options) throws RemoteException {
            }
        }
    }
}
