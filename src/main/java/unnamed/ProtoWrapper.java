package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a lite message, started from its default instance. */
public final class ProtoWrapper extends GeneratedMessageLite.Builder {
    public ProtoWrapper(ProtoMessageImpl defaultInstance) {
        super(defaultInstance);
    }
}
