package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Charsets of the app's own wire text.
 */
public final class Charsets {
    /** Default charset of HTTP messages the app builds and reads: UTF-8. */
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    /** Kotlin's default charset of String.toByteArray and friends: UTF-8. */
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
