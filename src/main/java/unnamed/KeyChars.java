package unnamed;

import java.util.BitSet;

/**
 * The characters a header key name may hold: digits, lowercase letters, '-', '_' and '.'.
 */
public final class KeyChars {
    public static final BitSet allowed = new BitSet(0x7f);

    static {
        for (char c = '0'; c <= '9'; c++) {
            allowed.set(c);
        }
        for (char c = 'a'; c <= 'z'; c++) {
            allowed.set(c);
        }
        allowed.set('-');
        allowed.set('_');
        allowed.set('.');
    }

    private KeyChars() {
    }
}
