package unnamed;

/** Joins a number and a suffix into one label, as in a "12+" count badge. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(int value, String suffix) {
        return value + suffix;
    }
}
