package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset that {@link LineReader} reads lines in. */
public final class LineCharsets {
    public static final Charset SUPPORTED = StandardCharsets.US_ASCII;

    private LineCharsets() {
    }
}
