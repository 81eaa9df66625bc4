package app.startup;

/**
 * Thrown when discovering or running an initializer fails.
 */
public final class c_2 extends RuntimeException {
    public c_2(Throwable cause) {
        super(cause);
    }
}
