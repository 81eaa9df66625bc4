// Stand-in for Play Core's AppUpdateManager.
package q6;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public interface b_2 {
    /** Registers an install-state listener. */
    void a(u6.b_2 listener);

    /** Unregisters an install-state listener. */
    void b(u6.b_2 listener);

    /** The app-update info, as a task. */
    z6.n_2 d();

    boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode);

    void completeUpdate();
}
