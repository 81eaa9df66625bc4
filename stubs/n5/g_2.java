// Stand-in for Google Play services' Task, here always complete with its result.
package n5;

import android.os.Handler;
import android.os.Looper;

public class g_2 {
    private final Object result;

    public g_2(Object result) {
        this.result = result;
    }

    // The result
    public Object h() {
        return result;
    }

    // As Play services does, the listener runs later on the main thread.
    public g_2 addOnCompleteListener(c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.e(this));
        return this;
    }
}
