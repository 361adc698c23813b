/*
 * Holds one char and renders it as CharMatcher.is('...'), with the char written as a Java unicode
 * escape of four uppercase hex digits.
 */
package unnamed;

public final class SingleCharMatcher {

    public final char c;

    public SingleCharMatcher(char c) {
        this.c = c;
    }

    @Override
    public final String toString() {
        char[] hexDigits = "0123456789ABCDEF".toCharArray();
        char[] escaped = new char[6];
        escaped[0] = '\\';
        escaped[1] = 'u';
        escaped[2] = escaped[3] = (char)0;
        escaped[4] = escaped[5] = (char)0;
        char c = this.c;
        // Fills positions 5 down to 2 from the lowest nibble up; for 'A' (0x41) this gives the
        // digits 0041.
        for (int i = 0; i < 4; i++) {
            escaped[5 - i] = hexDigits[c & 15];
            c = (char)(c >> 4);
        }
        String escapedText = String.copyValueOf(escaped);
        return new StringBuilder().append("CharMatcher.is('").append(escapedText).append("')").toString();
    }
}
