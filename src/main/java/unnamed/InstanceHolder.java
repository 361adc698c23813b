package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a lite message, started from its default instance. */
public final class InstanceHolder extends GeneratedMessageLite.Builder {
    public InstanceHolder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
