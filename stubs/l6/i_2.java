// Stand-in for Material's snackbar action click: runs the action, then dismisses the bar.
package l6;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class i_2 implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public i_2(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dismiss();
    }
}
