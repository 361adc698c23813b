package unnamed;

/**
 * Message text.
 */
public final class MessageFormats {
    private MessageFormats() {
    }

    /** prefix, the number, then suffix. */
    public static String surround(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
