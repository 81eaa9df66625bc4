// Stand-in for Play services' shrunken ObjectWrapper: wraps an object for a remote call.
package v4;

public class d_2 {
    public final Object a;

    public d_2(Object object) {
        this.a = object;
    }
}
