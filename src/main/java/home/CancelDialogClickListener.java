/*
 * Dialog button handler that cancels the dialog it is attached to, whatever button index it
 * receives.
 */
package home;

import android.content.DialogInterface;

import com.example.altimeterapplication.ui.activities.home.HomeActivity;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = HomeActivity.initialValue;
        dialog.cancel();
    }
}
