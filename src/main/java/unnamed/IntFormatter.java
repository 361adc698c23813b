package unnamed;

/**
 * Small string-building helpers.
 */
public final class IntFormatter {
    private IntFormatter() {
    }

    /** Appends the separator and the last part to builder and returns the whole text. */
    public static String joinWith(StringBuilder builder, String separator, String last) {
        builder.append(separator);
        builder.append(last);
        return builder.toString();
    }

    /** The value between prefix and suffix, such as "HTTP 302 without a usable location". */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The long value between prefix and suffix, such as "Timed out waiting for 500 ms". */
    public static String joinNumber(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
