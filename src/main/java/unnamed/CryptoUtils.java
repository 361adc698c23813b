/*
 * Computes SHA-256 digests and HMAC-SHA256 tags through the platform's JCA providers, turning a
 * missing algorithm into an unchecked IllegalStateException so callers handle no checked
 * exceptions.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Digests.
 */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    /** SHA-256 of the bytes. */
    public static byte[] digest(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** HMAC-SHA256 of the data under the key. */
    public static byte[] hmacSha256(byte[] key, byte[] data) {
        try {
            // A fresh Mac per call, because a Mac keeps state between init and doFinal and must
            // not be shared across threads.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
