/*
 * Must run on the main thread, since it changes views: GONE takes the progress bar and its text
 * out of the layout, and the start button becomes VISIBLE.
 */
package startup;

import android.view.View;

import com.example.altimeterapplication.ui.activities.splash.StartActivity;

/**
 * Replaces the finished progress with the start button.
 */
public final class ProgressCompleteRunnable implements Runnable {
    public final StartActivity activity;

    public ProgressCompleteRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.textView.setVisibility(View.GONE);
        activity.binding.start.setVisibility(View.VISIBLE);
    }
}
