// Stand-in for an ads-library checked exception.
package x4;

public class gu0 extends Exception {
    public gu0(Throwable cause) {
        super(cause);
    }
}
