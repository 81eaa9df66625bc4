// Stand-in for Play Core's app-update component registry.
package q6;

public final class d_2 {
    /** The component, made once. */
    public static e_2 i;
}
