package app.map;

import android.view.View;

import com.example.altimeterapplication.MapActivity;

import e8.d_2;

public final class BackClickListener implements View.OnClickListener {
    public final MapActivity activity;


    public BackClickListener(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public final void onClick(View view) {
        MapActivity mapActivity = this.activity;
        d_2.e(mapActivity, "this$0");
        // Makes this view act like the system Back key.
        mapActivity.onBackPressed();
    }
}
