package unnamed;

import org.bouncycastle.util.Strings;

/** Text of byte strings, one character a byte, as BouncyCastle reads them. */
public final class mpa {
    private mpa() {
    }

    public static String a(byte[] bytes) {
        return Strings.fromByteArray(bytes);
    }
}
