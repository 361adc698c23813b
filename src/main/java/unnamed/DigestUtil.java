/*
 * Hashes strings with SHA-256 over their strict UTF-8 bytes and formats the digest through
 * toHexString. It also hands out secure random bytes from one SecureRandom held by INSTANCE.
 * hashRewardSource feeds sha256Base, which feeds toHexString, and every failure along the way is
 * rethrown unchanged.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.security.MessageDigest;
import java.security.SecureRandom;

public final class DigestUtil {
    public static final DigestUtil INSTANCE = new DigestUtil();

    private final SecureRandom secureRandom = new SecureRandom();

    /** length bytes from a cryptographically strong generator. */
    public final byte[] random(int length) {
        byte[] bytes = new byte[length];
        secureRandom.nextBytes(bytes);
        return bytes;
    }

    public static String hashRewardSource(String sourceKey) {
        // Throws NullPointerException for a null key before any hashing.
        sourceKey.getClass();
        // A fixed prefix line goes before the key, so the input differs from what sha256Base would
        // hash for the bare key.
        return sha256Base("SampleAppRewardSource/1\n".concat(sourceKey));
    }

    public static String sha256Base(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            CharsetEncoder encoder = CharsetConstants.UTF_8.newEncoder();
            // REPORT makes malformed or unmappable input, such as an unpaired surrogate, throw
            // instead of being replaced, and the catch below rethrows that exception.
            CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
            ByteBuffer buffer = encoder.onMalformedInput(codingErrorAction).onUnmappableCharacter(codingErrorAction).encode(CharBuffer.wrap(str));
            // Inputs above 16384 encoded bytes are refused; exactly 16384 still passes.
            if (buffer.remaining() > 16384) {
                Failures.fail();
                throw null;
            }
            // Copies only the remaining bytes, because the encoder's buffer may have spare
            // capacity past its content.
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            byte[] digest = messageDigest.digest(bytes);
            digest.getClass();
            return toHexString(digest);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static String toHexString(byte[] bytes) throws IOException {
        bytes.getClass();
        return ArrayJoinUtils.format(bytes, "", new ByteHexFormatter(16), 30);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
