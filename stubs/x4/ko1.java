// Stand-in for an ads-library error builder: an error code, its message and its cause.
package x4;

public class ko1 {
    public final int a;
    public final String b;
    public final Object c;

    public ko1(int code, String message, Object cause) {
        this.a = code;
        this.b = message;
        this.c = cause;
    }

    public static ko1 d(int code, String message, Object cause) {
        return new ko1(code, message, cause);
    }
}
