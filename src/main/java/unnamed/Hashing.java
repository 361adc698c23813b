package unnamed;

/**
 * Small string-building helpers for hash and message text.
 */
public final class Hashing {
    private Hashing() {
    }

    /** The prefix followed by the decimal value, for example format(404, "HTTP ") is "HTTP 404". */
    public static String format(int value, String prefix) {
        return prefix + value;
    }

    /** One step of a data class's hash: (hash + value) * multiplier. */
    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    /** One step of a data class's hash: (hash + the text's hash) * multiplier. */
    public static int hashString(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }

    /** The five parts joined in order, as a generated toString builds its text. */
    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** One step of a data class's hash: (hash + the flag's hash) * multiplier. */
    public static int mix(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }

    /** Appends the first flag, the label, the second flag and the next label, as a generated toString does. */
    public static void appendFlags(StringBuilder sb, boolean first, String label, boolean second, String nextLabel) {
        sb.append(first);
        sb.append(label);
        sb.append(second);
        sb.append(nextLabel);
    }

    /** The prefix followed by the decimal value, for example concat(3, "unknown tag: ") is "unknown tag: 3". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** The prefix followed by the decimal value, for example withNumber(8, " P") is " P8". */
    public static String withNumber(int value, String prefix) {
        return concat(value, prefix);
    }
}
