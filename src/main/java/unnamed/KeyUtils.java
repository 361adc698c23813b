package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Key escaping, hashing and checks of the range hashes that {@link RangePathBuilder} builds. */
public final class KeyUtils {
    private KeyUtils() {
    }

    /** The key as a quoted string, with backslashes and double quotes escaped by a backslash. */
    public static String escapeKey(String key) {
        String escaped = key;
        if (escaped.indexOf('\\') != -1) {
            escaped = escaped.replace("\\", "\\\\");
        }
        if (escaped.indexOf('"') != -1) {
            escaped = escaped.replace("\"", "\\\"");
        }
        return "\"" + escaped + "\"";
    }

    /** Throws AssertionError with message when condition does not hold. */
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }

    /** The SHA-1 digest of the text's UTF-8 bytes, in Base64 without line breaks. */
    public static String digest(String text) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] hash = sha1.digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Missing SHA-1 MessageDigest provider.", e);
        }
    }
}
