package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a lite message, started from its default instance. */
public final class ConfigProtoBuilder extends GeneratedMessageLite.Builder {
    public ConfigProtoBuilder(ConfigProto defaultInstance) {
        super(defaultInstance);
    }
}
