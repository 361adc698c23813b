package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a {@link SettingsMessage2}, started from its default instance. */
public final class SettingsMessage2Builder extends GeneratedMessageLite.Builder {
    public SettingsMessage2Builder(SettingsMessage2 defaultInstance) {
        super(defaultInstance);
    }
}
