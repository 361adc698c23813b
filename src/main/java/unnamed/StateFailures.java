package unnamed;

/** Failed state checks: fail always throws IllegalStateException with the message. */
public final class StateFailures {
    private StateFailures() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
