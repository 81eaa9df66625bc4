package home;

import android.app.Dialog;
import android.view.View;

import com.example.altimeterapplication.ui.activities.home.HomeActivity;

public final class ExitClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public ExitClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        int i = HomeActivity.initialValue;
        e8.d_2.e(activity, "this$0");
        Dialog dialog = activity.exitDialog;
        if (dialog == null) {
            e8.d_2.j("exitDialog");
            throw null;
        }
        // Dismissing before finishing keeps the dialog window from leaking with the activity.
        dialog.dismiss();
        // Finishes this activity and those below it with the same affinity.
        activity.finishAffinity();
    }
}
