// Stand-in for an ads-library holder of a sign-in client.
package x4;

public class k81 {
    public final Object b;

    public k81(Object client) {
        this.b = client;
    }
}
