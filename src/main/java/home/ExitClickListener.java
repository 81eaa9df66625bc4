/*
 * Click handler for the exit dialog's confirm action: it dismisses the HomeActivity's exit dialog,
 * then calls finishAffinity on that activity.
 */
package home;

import android.app.Dialog;
import android.view.View;

import com.example.altimeterapplication.ui.activities.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public ExitClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        int i = HomeActivity.initialValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Dialog dialog = activity.exitDialog;
        // A null exitDialog throws Kotlin's uninitialized-property exception before anything is
        // dismissed or finished.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exitDialog");
            throw null;
        }
        // The dialog is dismissed before finishAffinity so that its window is not left attached to
        // an activity that is finishing.
        dialog.dismiss();
        activity.finishAffinity();
    }
}
