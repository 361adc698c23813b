/*
 * Maps a Tink hash type to its bare algorithm name with a five-case switch; any other constant
 * throws.
 */
package unnamed;

import com.google.crypto.tink.subtle.Enums;

/** The names hash types go by in JCE algorithm names ("SHA1", "SHA256"...). */
public final class HashNames {
    private HashNames() {
    }

    public static String nameOf(Enums.HashType hashType) {
        switch (hashType) {
            case SHA1:
                return "SHA1";
            case SHA224:
                return "SHA224";
            case SHA256:
                return "SHA256";
            case SHA384:
                return "SHA384";
            case SHA512:
                return "SHA512";
            // Any constant outside the five above ends here; a null hashType throws
            // NullPointerException at the switch instead.
            default:
                throw new IllegalArgumentException("Unknown hash type: " + hashType);
        }
    }
}
