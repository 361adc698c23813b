package unnamed;

/** Text of a string template holding two ints. */
public final class IntPairFormat {
    private IntPairFormat() {
    }

    /**
     * prefix, first, middle, second and suffix in that order: format(1280, "width=", 720,
     * ",height=", "") gives "width=1280,height=720".
     */
    public static String format(int first, String prefix, int second, String middle, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(suffix);
        return builder.toString();
    }
}
