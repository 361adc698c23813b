package unnamed;

/** The text a pattern is searched in. */
public final class TextSource {
    public final CharSequence chars;

    public TextSource(CharSequence chars) {
        this.chars = chars;
    }

    public int length() {
        return chars.length();
    }

    /** The text from start (inclusive) to end (exclusive). */
    public String substring(int start, int end) {
        return chars.subSequence(start, end).toString();
    }
}
