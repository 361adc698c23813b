package unnamed;

/** What a config update does with a field-map key it has no rule for: it refuses the update. */
public final class RequestPolicyFactory {
    private RequestPolicyFactory() {
    }

    public static void onUnsupportedKey() {
        throw new UnsupportedOperationException("Config fields keyed by a value are not supported.");
    }

    /** A listener of a kind that has no implementation was reached: this always throws. */
    public static void handle() {
        throw new IllegalStateException("No implementation for this listener.");
    }

    /** A branch that has no implementation was reached: this always throws. */
    public static void fail() {
        throw new IllegalStateException("No implementation for this branch.");
    }

    /** Never returns: throws IllegalStateException whose message is message followed by value. */
    public static void m(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
