package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a lite message, started from its default instance. */
public final class hwc extends GeneratedMessageLite.Builder {
    public hwc(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
