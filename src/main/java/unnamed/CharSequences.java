package unnamed;

/**
 * Character searches in text.
 */
public final class CharSequences {
    private CharSequences() {
    }

    /** True when text holds the char c, compared exactly. */
    public static boolean containsChar(CharSequence text, char c) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == c) {
                return true;
            }
        }
        return false;
    }
}
