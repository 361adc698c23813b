/*
 * Protobuf-lite style message holding a list of BatchEvent entries; the static block creates and
 * registers the default instance that newBuilder and dynamicMethod depend on.
 */
package unnamed;

public final class EventBatch2 extends GeneratedMessageLite2 {
    private static final EventBatch2 DEFAULT_INSTANCE;
    private SliceList events = EmptyProtoList.EMPTY;

    public static EventBatchBuilder newBuilder() {
        return (EventBatchBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void addEvents(BatchEvent event) {
        SliceList sliceList = this.events;
        // The list starts as the shared EmptyProtoList.EMPTY; when it is not mutable it is
        // replaced by slice(size * 2) before the add, e.g. 0 for the empty start or 8 for a size-4
        // list.
        if (!((EmptyProtoList) sliceList).isMutable()) {
            int size = sliceList.size();
            this.events = sliceList.slice(size + size);
        }
        this.events.add(event);
    }

    public final int getEventsCount() {
        return this.events.size();
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite2 generatedMessageLite) {
        // The index first passes through decrementNonZero; results 2, 3 and 4 yield the schema
        // info, a new empty message and a builder on the default instance, anything else null.
        int method = CommonUtils.decrementNonZero(i);
        if (method == 2) {
            Object[] objects = {"", BatchEvent.class};
            EventBatch2 eventBatch = DEFAULT_INSTANCE;
            return new MessageInfo(eventBatch, "", objects);
        } else if (method == 3) {
            return new EventBatch2();
        } else {
            if (method == 4) {
                return new EventBatchBuilder(DEFAULT_INSTANCE);
            }
            return null;
        }
    }

    static {
        EventBatch2 eventBatch = new EventBatch2();
        DEFAULT_INSTANCE = eventBatch;
        GeneratedMessageLite2.registerDefaultInstance(EventBatch2.class, eventBatch);
    }
}
