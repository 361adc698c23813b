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

    /**
     * base less perZeroBit for each leading zero bit of value: with 9 and 352, shifted right by 6,
     * the number of bytes of value's varint (1 to 5).
     */
    public static int sizeTerm(int value, int perZeroBit, int base) {
        return base - Integer.numberOfLeadingZeros(value) * perZeroBit;
    }

    /** The same for a long: with 9 and 640, shifted right by 6, the bytes of its varint (1 to 10). */
    public static int sizeTermLong(int perZeroBit, int base, long value) {
        return base - Long.numberOfLeadingZeros(value) * perZeroBit;
    }

    /** The text after prefix, such as "Wrong type URL in call to ...: " and the URL. */
    public static String format(String prefix, String text) {
        return prefix.concat(String.valueOf(text));
    }
}
