package startup;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Told when the ads SDK has initialized; logs the adapters' states. */
public final class InitializationListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Log.d("InitializationListener", "Ads initialized: " + status.getAdapterStatusMap());
    }
}
