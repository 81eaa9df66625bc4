// Stand-in for the Mobile Ads SDK's initialization manager (MobileAds.initialize); no ad network is reached.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.AdapterCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InitializationManager {

    private static InitializationManager instance;

    public final Object a = new Object();
    /** Listeners waiting for initialization to complete. */
    public final List<OnInitializationCompleteListener> b = new ArrayList<>();
    /** Initializing. */
    public boolean c;
    /** Initialized. */
    public boolean d;
    public final Object e = new Object();
    /** The settings manager; set by e(Context). */
    public SettingManager settingManager;
    /** Request configuration: nothing to configure here. */
    public final Object g = new Object();

    public static synchronized InitializationManager getInstance() {
        if (instance == null) {
            instance = new InitializationManager();
        }
        return instance;
    }

    /** The initialization status: there are no mediation adapters, so its map is empty. */
    public InitializationStatus a() {
        return () -> Collections.emptyMap();
    }

    /** Initializes on the calling thread and tells every queued listener. */
    public void d(Context context) {
        List<OnInitializationCompleteListener> listeners;
        synchronized (a) {
            d = true;
            c = false;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        InitializationStatus status = a();
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }

    public void e(Context context) {
        if (settingManager == null) {
            settingManager = new SettingManager();
        }
    }

    public static final class SettingManager {
        /** Registers the SDK's completion callback; initialization completes here, in d(Context). */
        public void setInitializationCallback(InitializationCompleteCallback callback) throws RemoteException {
        }

        /** Sets the mediation adapter creator; there are no adapters here. */
        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
        }
    }
}
