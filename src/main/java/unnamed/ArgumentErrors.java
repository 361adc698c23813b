package unnamed;

/** Rejects an argument that cannot be used, naming it in the message. */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    /** Throws IllegalArgumentException with message followed by argument. */
    public static void raise(Object argument, String message) {
        throw new IllegalArgumentException(message + argument);
    }
}
