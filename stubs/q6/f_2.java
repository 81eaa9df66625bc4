// Stand-in for Play Core's AppUpdateManager: the store answers "no update available" unless a test
// sets updateAvailable; an accepted flexible update downloads at once.
package q6;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallState;

import java.util.ArrayList;
import java.util.List;

public class f_2 implements b_2 {

    /** What the store says: false, "no update available", unless a test sets it. */
    public static boolean updateAvailable;

    private final List<u6.b_2> listeners = new ArrayList<>();

    public f_2(Context context) {
    }

    @Override
    public synchronized void a(u6.b_2 listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void b(u6.b_2 listener) {
        listeners.remove(listener);
    }

    @Override
    public z6.n_2 d() {
        return new z6.n_2(new AppUpdateInfo(updateAvailable ? 2 : 1));
    }

    /** The user accepts at once and the download finishes: listeners hear 11 (downloaded). */
    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        if (!info.isUpdateTypeAllowed(updateType)) {
            return false;
        }
        report(11);
        return true;
    }

    /** Installs the downloaded update: listeners hear 4 (installed). */
    @Override
    public void completeUpdate() {
        report(4);
    }

    private void report(int status) {
        List<u6.b_2> current;
        synchronized (this) {
            // A copy, so a listener may unregister itself while it is told.
            current = new ArrayList<>(listeners);
        }
        InstallState state = new InstallState(status);
        for (u6.b_2 listener : current) {
            listener.a(state);
        }
    }
}
