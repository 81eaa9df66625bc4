package app.map;

import android.app.Activity;
import android.view.View;

import e8.d_2;

public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;


    public BackClickListener(Activity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity mapActivity = this.activity;
        d_2.e(mapActivity, "this$0");
        // Makes this view act like the system Back key.
        mapActivity.onBackPressed();
    }
}
