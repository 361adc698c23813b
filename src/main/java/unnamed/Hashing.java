package unnamed;

/**
 * Small string-building helpers for hash and message text.
 */
public final class Hashing {
    private Hashing() {
    }

    /** The prefix followed by the decimal value, for example format(404, "HTTP ") is "HTTP 404". */
    public static String format(int value, String prefix) {
        return prefix + value;
    }
}
