package unnamed;

/** Builds short messages from their parts. */
public final class vra {
    private vra() {
    }

    /** The five parts joined in order. */
    public static String k(String first, Object second, String third, Object fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** The prefix followed by the decimal value, such as "HTTP 404". */
    public static String f(int value, String prefix) {
        return prefix + value;
    }
}
