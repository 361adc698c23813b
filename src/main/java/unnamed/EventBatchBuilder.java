package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of an event batch message, started from its default instance. */
public final class EventBatchBuilder extends GeneratedMessageLite.Builder {
    public EventBatchBuilder(EventBatch2 defaultInstance) {
        super(defaultInstance);
    }
}
