/*
 * Click handler that starts the LevelMeter activity with an explicit intent, using the held
 * HomeActivity as the launching context.
 */
package home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.altimeterapplication.Level.LevelMeter;
import com.example.altimeterapplication.ui.activities.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LevelMeterClickListener implements View.OnClickListener {

    /**
     * The activity this listener launches from, held as a strong reference for as long as the
     * listener lives.
     */
    public final HomeActivity activity;

    public LevelMeterClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context activity = this.activity;
        int i = HomeActivity.initialValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent levelMeterIntent = new Intent(activity, LevelMeter.class);
        activity.startActivity(levelMeterIntent);
    }
}
