package base;

import android.content.Context;

/**
 * Reads the app's settings from the "main" shared preferences.
 */
public final class Preferences {

    public int getInt(Context context, String key) {
        return context.getSharedPreferences("main", Context.MODE_PRIVATE).getInt(key, 0);
    }
}
