// Stand-in for an ads-library report request; a plain stand-in that only logs.
package x3;

import android.content.Context;
import android.util.Log;

public class r0_2 {
    private final String adUnit;
    private final String message;

    public r0_2(Context context, String adUnit, String message) {
        this.adUnit = adUnit;
        this.message = message;
    }

    public void b() {
        Log.i("Ads", adUnit + ": " + message);
    }
}
