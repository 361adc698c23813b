package unnamed;

/**
 * Helpers shared by generated hashCode and toString methods.
 */
public final class StringBuilders2 {
    private StringBuilders2() {
    }

    /**
     * Adds the hash of value (0 for null) to hash and multiplies by multiplier, the step of a
     * field-by-field hashCode.
     */
    public static int mixHash(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** A builder holding the five parts in order, ready for more appends. */
    public static StringBuilder startBuilder(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    /** A builder holding prefix, number, middle, text and suffix in order, ready for more appends. */
    public static StringBuilder builderOf(int number, String prefix, String middle, String text, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(number);
        builder.append(middle);
        builder.append(text);
        builder.append(suffix);
        return builder;
    }

    /** The two parts joined in order. */
    public static String concat(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder.toString();
    }

    /** The three parts joined in order. */
    public static String concat(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
