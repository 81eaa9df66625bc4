// Stand-in for the Mobile Ads SDK's initialization-complete callback of the settings manager.
package v3;

public final class r2_2 {
    public final s2_2 a;

    public r2_2(s2_2 a) {
        this.a = a;
    }
}
