package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a lite message, started from its default instance. */
public final class CacheConfigBuilder extends GeneratedMessageLite.Builder {
    public CacheConfigBuilder(CacheConfig defaultInstance) {
        super(defaultInstance);
    }
}
