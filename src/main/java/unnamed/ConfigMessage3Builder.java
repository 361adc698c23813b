package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a lite message, started from its default instance. */
public final class ConfigMessage3Builder extends GeneratedMessageLite.Builder {
    public ConfigMessage3Builder(ConfigMessage3 defaultInstance) {
        super(defaultInstance);
    }
}
