package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a lite message, started from its default instance. */
public final class ProtoMessage5Builder extends GeneratedMessageLite.Builder {
    public ProtoMessage5Builder(ProtoMessage5 defaultInstance) {
        super(defaultInstance);
    }
}
