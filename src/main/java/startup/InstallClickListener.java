/*
 * Click listener holding a StartActivity; any click, whatever view is passed, asks that activity's
 * appUpdateManager to complete the update.
 */
package startup;

import android.view.View;

import com.example.altimeterapplication.ui.activities.splash.StartActivity;

/** The update snackbar's "Install" action: installs the downloaded update. */
public final class InstallClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public InstallClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.appUpdateManager.completeUpdate();
    }
}
