// Stand-in for Tink's shrunken keyset reader: the stream it reads.
package x4;

public class s7_2 {
    public final Object j;

    public s7_2(java.io.InputStream stream) {
        this.j = stream;
    }
}
