package unnamed;

/** Joins a number between a prefix and a suffix. */
public final class StringConcat {
    private StringConcat() {
    }

    /** prefix, then value in decimal, then suffix. */
    public static String of(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** first followed by second. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** first, second and third joined in order. */
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /** first, second, third and fourth joined in order. */
    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
