package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a lite message, started from its default instance. */
public final class ProtoMessage4Builder extends GeneratedMessageLite.Builder {
    public ProtoMessage4Builder(ProtoMessage4 defaultInstance) {
        super(defaultInstance);
    }
}
