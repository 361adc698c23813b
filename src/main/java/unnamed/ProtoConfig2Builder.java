package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a lite message, started from its default instance. */
public final class ProtoConfig2Builder extends GeneratedMessageLite.Builder {
    public ProtoConfig2Builder(ProtoConfig2 defaultInstance) {
        super(defaultInstance);
    }
}
