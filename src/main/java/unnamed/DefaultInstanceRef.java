package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a lite message, started from its default instance. */
public final class DefaultInstanceRef extends GeneratedMessageLite.Builder {
    public DefaultInstanceRef(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
