// Stand-in for Google Play services' Preconditions (null checks).
package o4;

public class m_2 {
    public static <T> T h(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T i(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
