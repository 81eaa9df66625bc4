/*
 * Click handler that only dismisses the HomeActivity's exit dialog and leaves the activity
 * running, unlike ExitClickListener, which also calls finishAffinity.
 */
package home;

import android.app.Dialog;
import android.view.View;

import com.example.altimeterapplication.ui.activities.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissExitClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public DismissExitClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        int i = HomeActivity.initialValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Dialog dialog = activity.exitDialog;
        // exitDialog must already be assigned, because a null value raises Kotlin's
        // uninitialized-property exception instead of a plain NullPointerException.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exitDialog");
            throw null;
        }
        dialog.dismiss();
    }
}
