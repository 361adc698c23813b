package unnamed;

/** String builders started from the parts of a string template. */
public final class TextBuilders {
    private TextBuilders() {
    }

    /**
     * A builder holding first, second, third, the decimal number and fourth in that order, ready
     * for more appends: start(192, "acodec=", "mp3", ",ab=", ",channels=") holds
     * "acodec=mp3,ab=192,channels=".
     */
    public static StringBuilder start(int number, String first, String second, String third, String fourth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(number);
        builder.append(fourth);
        return builder;
    }

    /**
     * A builder holding the five parts in order, ready for more appends: builderOf("a", "b", "c",
     * "d", "e") holds "abcde".
     */
    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return StringBuilders2.startBuilder(first, second, third, fourth, fifth);
    }

    /** The prefix followed by the value's text: withPrefix(uri, "Not found: ") is "Not found: " + uri. */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }
}
