package unnamed;

/** String concatenation. */
public final class TextConcat {
    private TextConcat() {
    }

    /** first, second and third joined in that order. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
