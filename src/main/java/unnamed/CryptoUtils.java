/*
 * Hashes a byte array with SHA-256 and turns a missing-algorithm error into an unchecked
 * IllegalStateException.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests.
 */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    /** SHA-256 of the bytes. */
    public static byte[] digest(byte[] bytes) {
        try {
            // Each call gets its own MessageDigest, so concurrent callers share no digest state.
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
