// Stand-in for the Mobile Ads SDK's mediation adapter creator; there are no adapters here.
package x4;

public final class a10 {
}
