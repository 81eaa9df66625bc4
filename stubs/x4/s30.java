// Stand-in for the Mobile Ads SDK's native ad: its headline, body, icon and call to action.
package x4;

public class s30 extends c4.b_2 {
    /** The icon, or null. */
    public r30 c;
    private final String headline;
    private final String body;
    private final String callToAction;

    public s30(String headline, String body, r30 icon, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.c = icon;
        this.callToAction = callToAction;
    }

    public String b() {
        return headline;
    }

    public String a() {
        return body;
    }

    public String e() {
        return callToAction;
    }
}
