package startup;

import android.view.View;

import com.example.altimeterapplication.ui.activities.splash.StartActivity;

/**
 * Hides the start button while the splash progress runs.
 */
public final class SetupRunnable implements Runnable {
    public final StartActivity activity;

    public SetupRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.start.setVisibility(View.INVISIBLE);
    }
}
