/*
 * Joins two strings; a null part reads as "null".
 */
package unnamed;

/** String helpers. */
public final class StringUtil {
    private StringUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
