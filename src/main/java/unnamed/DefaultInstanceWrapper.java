package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a {@link SettingsMessage}, started from its default instance. */
public final class DefaultInstanceWrapper extends GeneratedMessageLite.Builder {
    public DefaultInstanceWrapper(SettingsMessage defaultInstance) {
        super(defaultInstance);
    }
}
