package unnamed;

/** Appends several parts to a string builder at once. */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    /** Appends the four parts to builder in order. */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
