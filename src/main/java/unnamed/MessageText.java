package unnamed;

/** Messages made of a fixed prefix followed by a value, such as "Unknown visibility 5". */
public final class MessageText {
    private MessageText() {
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static String withPrefixObject(Object value, String prefix) {
        return prefix + value;
    }
}
