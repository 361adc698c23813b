package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Charsets for text formats.
 */
public final class TextCharsets {
    /** JSON text is UTF-8. */
    public static final Charset JSON_CHARSET = StandardCharsets.UTF_8;

    private TextCharsets() {
    }

    /** Charset of handoff text: UTF-8. */
    public static final Charset utf8 = StandardCharsets.UTF_8;

    /** Charset of signed and authenticated text: UTF-8. */
    public static final Charset textCharset = StandardCharsets.UTF_8;

    /** Charset of file-header signatures read as text: US-ASCII. */
    public static final Charset HEADER = StandardCharsets.US_ASCII;

    /** Charset of the text fed to content fingerprints: UTF-8. */
    public static final Charset DIGEST = StandardCharsets.UTF_8;

    /** Charset of DNS name labels: US-ASCII. */
    public static final Charset labelCharset = StandardCharsets.US_ASCII;

    /** Charset of XMLTV guide bytes and the text decoded from them: UTF-8. */
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    /** Charset of small text files written beside destinations: UTF-8. */
    public static final Charset CONTENT = StandardCharsets.UTF_8;
}
