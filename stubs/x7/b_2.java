// Stand-in for Kotlin's shrunken Pair.
package x7;

public class b_2<A, B> {
    public final A a;
    public final B b;

    public b_2(A first, B second) {
        this.a = first;
        this.b = second;
    }
}
