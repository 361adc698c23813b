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

    /** Returns prefix followed by the decimal value, such as "decode-12". */
    public static String prefixed(long value, String prefix) {
        return prefix + value;
    }
}
