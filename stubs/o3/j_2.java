// Stand-in for the Mobile Ads SDK's LoadAdError.
package o3;

public class j_2 extends a_2 {
    /** AdRequest.ERROR_CODE_NO_FILL. */
    public static final int NO_FILL = 3;

    public j_2(int code, String message) {
        super(code, message);
    }
}
