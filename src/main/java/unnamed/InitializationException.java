package unnamed;

/** An ad adapter could not start; the cause is the client's own failure. */
public final class InitializationException extends Exception {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
