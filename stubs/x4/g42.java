// Stand-in for Tink's shrunken KeysetHandle.
package x4;

public class g42 {
    public final kc2 a;

    private g42(kc2 keyset) {
        this.a = keyset;
    }

    public static g42 a(kc2 keyset) {
        return new g42(keyset);
    }
}
