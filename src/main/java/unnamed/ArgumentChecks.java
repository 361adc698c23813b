package unnamed;

/**
 * Checks on method arguments that throw IllegalArgumentException when they fail.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** Returns value when it is zero or more; name goes into the message otherwise. */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
