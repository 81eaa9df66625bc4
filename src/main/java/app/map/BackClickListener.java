/*
 * Forwards a view click to the activity's back handling, so an on-screen button behaves like the
 * system Back key.
 */
package app.map;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;


    public BackClickListener(Activity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity mapActivity = this.activity;
        Intrinsics.checkNotNullParameter(mapActivity, "this$0");
        mapActivity.onBackPressed();
    }
}
