package unnamed;

/**
 * String prefix tests.
 */
public final class StringChecks {
    private StringChecks() {
    }

    /** Whether text starts with prefix, ignoring case when asked. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
