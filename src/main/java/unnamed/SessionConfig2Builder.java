package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a {@link SessionConfig2}, started from its default instance. */
public final class SessionConfig2Builder extends GeneratedMessageLite.Builder {
    public SessionConfig2Builder(SessionConfig2 defaultInstance) {
        super(defaultInstance);
    }
}
