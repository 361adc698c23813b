package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Constants shared by the protobuf runtime pieces. */
public final class ProtoInternal {
    /** The charset protobuf strings are encoded in. */
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private ProtoInternal() {
    }
}
