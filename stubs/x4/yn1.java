// Stand-in for an ads-library remote-call exception.
package x4;

public class yn1 extends RuntimeException {
    public yn1(Throwable cause) {
        super(cause);
    }
}
