package app.startup;

/**
 * Thrown when discovering or running an initializer fails.
 */
public final class StartupException extends RuntimeException {
    public StartupException(Throwable cause) {
        super(cause);
    }
}
