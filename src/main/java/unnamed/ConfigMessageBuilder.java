package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a lite message, started from its default instance. */
public final class ConfigMessageBuilder extends GeneratedMessageLite.Builder {
    public ConfigMessageBuilder(ConfigMessage defaultInstance) {
        super(defaultInstance);
    }
}
