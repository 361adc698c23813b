package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a lite message, started from its default instance. */
public final class SettingsBuilder extends GeneratedMessageLite.Builder {
    public SettingsBuilder(Settings defaultInstance) {
        super(defaultInstance);
    }
}
