package unnamed;

public final class NumberFormatter {
    private NumberFormatter() {
    }

    /** The number in decimal after the prefix: (3, "Track ") gives "Track 3". */
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}
