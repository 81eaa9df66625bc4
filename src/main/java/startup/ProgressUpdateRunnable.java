package startup;

import com.example.altimeterapplication.ui.activities.splash.StartActivity;

/**
 * The app's UI updates posted to the main thread; type 1 shows the splash progress of a
 * StartActivity.
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final Object target;
    public final int type;
    // The splash timer counts on right after posting, so the value is taken when posted.
    private final int progress;

    public ProgressUpdateRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
        this.progress = type == 1 ? ((StartActivity) target).progress : 0;
    }

    @Override
    public void run() {
        if (type == 1) {
            ((StartActivity) target).binding.textView.setText(progress + "%");
        }
    }
}
