package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset protobuf strings are encoded in. */
public final class Encoding {
    public static final Charset charset = StandardCharsets.UTF_8;

    private Encoding() {
    }
}
