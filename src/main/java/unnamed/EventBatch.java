/*
 * Message type with four int fields, two list fields and two map fields. dynamicMethod answers
 * per-operation requests around one default instance, which is registered when the class loads.
 */
package unnamed;

import com.google.protobuf.MapFieldLite;

public final class EventBatch extends Message22 {
    private static final EventBatch DEFAULT_INSTANCE = new EventBatch();
    private int bitFlags;
    private int eventCount;
    private int sessionId;
    private int version;
    private ProtoList itemsPrimary = ProtoLists.EMPTY;
    /**
     * Both list fields start as the same empty list object, and the two map fields likewise start
     * sharing one empty map.
     */
    private ProtoList itemsSecondary = itemsPrimary;
    private MapFieldLite tagsPrimary = EmptyMap2.EMPTY;
    private MapFieldLite tagsSecondary = tagsPrimary;

    static {
        Message22.registerDefaultInstance(EventBatch.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, Message22 message22) {
        // The index is shifted down by one. 1 returns byte 1, 3 the field-info table, 4 a fresh
        // instance, 5 a holder of the default instance, and 6 the default instance itself. 2 and
        // any other value throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", "", JobKey.ENUM_VERIFIER, "", "", "", "", "", FieldTypeB.ENUM_VERIFIER};
                return new RawMessageInfoBuilder(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new EventBatch();
            case 4:
                return new InstanceHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
