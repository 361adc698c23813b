package unnamed;

import com.google.common.base.Strings;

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

    /** Throws when expression is false; the template's %s is filled with the argument. */
    public static void checkArgument(Object argument, String template, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(template, argument));
        }
    }

    /** Throws IllegalArgumentException when expression is false. */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Always throws IllegalArgumentException with the message; called where an argument is bad. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException when condition is false. */
    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
