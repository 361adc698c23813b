package unnamed;

/** Finishes a string builder with a labelled value and a suffix. */
public final class StringJoinUtil {
    private StringJoinUtil() {
    }

    /** Appends label, value and suffix to builder and returns the whole text. */
    public static String appendWithSuffix(StringBuilder builder, String label, int value, String suffix) {
        builder.append(label);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
