package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a lite message, started from its default instance. */
public final class ProtoMessage7Builder extends GeneratedMessageLite.Builder {
    public ProtoMessage7Builder(ProtoMessage7 defaultInstance) {
        super(defaultInstance);
    }
}
