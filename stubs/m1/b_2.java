// Stand-in for AndroidX tracing's shrunken TraceCompat: whether tracing is on.
package m1;

import android.os.Trace;

public class b_2 {
    public static boolean a() {
        return Trace.isEnabled();
    }
}
