package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a lite message, started from its default instance. */
public final class ConfigMessage5Builder extends GeneratedMessageLite.Builder {
    public ConfigMessage5Builder(ConfigMessage5 defaultInstance) {
        super(defaultInstance);
    }
}
