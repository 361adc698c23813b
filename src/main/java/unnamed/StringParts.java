package unnamed;

/** Joins short strings. */
public final class StringParts {
    private StringParts() {
    }

    /** The three parts joined in order; a null part reads "null". */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
