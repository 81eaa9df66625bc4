// Stand-in for an ads-library interface that KeyframeWrapper implements.
package x4;

import android.content.Context;

public interface xr0 {
    void n(boolean enabled, Context context, wp0 parameter) throws gu0;
}
