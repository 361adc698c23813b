package unnamed;

/** Text of a string template holding one int after two strings. */
public final class IntFormat {
    private IntFormat() {
    }

    /** first, second, the decimal number and suffix in that order: format("aac", " ", 2, "ch") gives "aac 2ch". */
    public static String format(String first, String second, int number, String suffix) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }
}
