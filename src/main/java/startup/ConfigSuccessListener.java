package startup;

import com.example.altimeterapplication.ui.activities.splash.StartActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

/** Starts a flexible update when the store has one; otherwise does nothing. */
public final class ConfigSuccessListener implements OnSuccessListener {

    public final StartActivity activity;

    public ConfigSuccessListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        AppUpdateInfo info = (AppUpdateInfo) result;
        // 2 is UPDATE_AVAILABLE; update type 0 is FLEXIBLE.
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(0)) {
            activity.appUpdateManager.startUpdateFlowForResult(info, 0, activity, activity.requestCode);
        }
    }
}
