// Stand-in for Play Core's app-update module: holds the context the manager is built from.
package q6;

public final class i_2 {
    /** The Context. */
    public final Object j;

    public i_2(int kind, Object j) {
        this.j = j;
    }
}
