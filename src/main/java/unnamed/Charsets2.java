package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset protobuf text and strings are encoded in: UTF-8. */
public final class Charsets2 {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private Charsets2() {
    }
}
