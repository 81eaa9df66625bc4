/*
 * Final references to the splash layout's root, progress bar, start button and text view, set once
 * by the constructor and never changed.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivitySplashBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final AppCompatButton start;
    public final TextView textView;

    public ActivitySplashBinding(ConstraintLayout root, ProgressBar progressBar, AppCompatButton start, TextView textView) {
        this.root = root;
        this.progressBar = progressBar;
        this.start = start;
        this.textView = textView;
    }
}
