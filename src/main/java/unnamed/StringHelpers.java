package unnamed;

/** Small helpers that finish a text being built. */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** Appends the three parts in order and returns the whole text. */
    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
