package unnamed;

/** Internal consistency failures: each report throws IllegalStateException with the message. */
public final class InternalErrors {
    private InternalErrors() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
