package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a lite message, started from its default instance. */
public final class y6j extends GeneratedMessageLite.Builder {
    public y6j(f9k defaultInstance) {
        super(defaultInstance);
    }
}
