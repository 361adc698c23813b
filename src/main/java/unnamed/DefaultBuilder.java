package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a lite message, started from its default instance. */
public final class DefaultBuilder extends GeneratedMessageLite.Builder {
    public DefaultBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
