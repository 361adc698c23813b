package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a {@link StreamConfig}, started from its default instance. */
public final class StreamConfigBuilder extends GeneratedMessageLite.Builder {
    public StreamConfigBuilder(StreamConfig defaultInstance) {
        super(defaultInstance);
    }
}
