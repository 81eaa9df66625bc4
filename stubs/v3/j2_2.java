// Stand-in for the Mobile Ads SDK's ad request builder.
package v3;

import java.util.ArrayList;
import java.util.List;

public final class j2_2 {
    /** Test device ids. */
    public final List<String> d = new ArrayList<>();
}
