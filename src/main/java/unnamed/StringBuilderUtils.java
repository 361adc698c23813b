package unnamed;

/** Small helpers that finish a text being built. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** Appends the number and then the suffix, and returns the whole text. */
    public static String appendAndBuild(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
