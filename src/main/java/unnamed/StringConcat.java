package unnamed;

/** Joins a number between a prefix and a suffix. */
public final class StringConcat {
    private StringConcat() {
    }

    /** prefix, then value in decimal, then suffix. */
    public static String of(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
