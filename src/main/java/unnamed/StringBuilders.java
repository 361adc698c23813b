package unnamed;

/**
 * Helpers that finish string builders.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends the three parts to builder in order and returns the whole text. */
    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /** Appends the two parts to builder in order and returns the whole text. */
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** Returns prefix, first, middle and last in that order, such as "at index 3 of 7". */
    public static String concat(int first, String prefix, String middle, int last) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(last);
        return builder.toString();
    }

    /** Returns prefix followed by the decimal value, such as "decode-12". */
    public static String prefixed(long value, String prefix) {
        return prefix + value;
    }

    /**
     * The error for a list that was expected to be empty: it names the element the iterator
     * yields next.
     */
    public static IllegalStateException error(java.util.Iterator<?> iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }

    /** Returns the three parts joined in order. */
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /** The text between start and count characters before its end, such as "a/b/" to "a/b". */
    public static String truncate(int count, int start, String text) {
        return text.substring(start, text.length() - count);
    }

    /** Appends prefix then value to builder and returns the whole text. */
    public static String prefixedInto(int value, String prefix, StringBuilder builder) {
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }

    /** Appends first, then label, then second, then nextLabel, as a data class's toString does. */
    public static void appendFloats(StringBuilder builder, float first, String label, float second, String nextLabel) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(nextLabel);
    }
}
