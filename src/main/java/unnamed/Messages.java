package unnamed;

/**
 * Builds message texts from parts.
 */
public final class Messages {
    private Messages() {
    }

    /** prefix, first, separator and second in that order, such as "Ran off end of other: 0, 4, 3". */
    public static String join(int first, String prefix, String separator, int second) {
        return prefix + first + separator + second;
    }
}
