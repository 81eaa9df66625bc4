/*
 * Opens a private preferences store and sets fixed coordinates on a Location shared by all
 * instances.
 */
package app.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class QiblaPreferences implements Serializable {
    /**
     * Static, so every instance shares this one object. Each construction writes the same latitude
     * and longitude onto it again.
     */
    public static final Location qiblaLocation = new Location("");
    public final SharedPreferences preferences;

    public QiblaPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is MODE_PRIVATE, so only this app can read the store.
        SharedPreferences sharedPreferences = context.getSharedPreferences("QiblaDirectionPreferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(PREFERENCES_NAME, 0)");
        this.preferences = sharedPreferences;
        Location location = qiblaLocation;
        location.setLatitude(21.422487d);
        location.setLongitude(39.826206d);
    }
}
