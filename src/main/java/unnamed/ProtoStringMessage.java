/*
 * A protobuf-lite message with a string field and a list field. A default instance is created and
 * registered when the class loads. dynamicMethod returns schema info, a new instance or a builder
 * for the operation number it is given.
 */
package unnamed;

public final class ProtoStringMessage extends GeneratedMessageLite2 {
    public static final int version;
    private static final ProtoStringMessage defaultInstance;
    private String name = "";
    /**
     * Starts as the shared empty list, so a fresh message allocates no list.
     */
    private SliceList items = EmptyProtoList.EMPTY;

    // Returns the schema info, a fresh instance or a builder, depending on the requested operation.
    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite2 arg) {
        // Example: 2 gives schema info, 3 a new instance, 4 a builder; any other result gives
        // null.
        int op = CommonUtils.decrementNonZero(method);
        if (op != 2) {
            if (op != 3) {
                if (op != 4) return null;
                return new MessageBuilder(defaultInstance);
            }
            return new ProtoStringMessage();
        }
        Object[] fields = {"", "", ProtoFieldInfo.class};
        ProtoStringMessage instance = defaultInstance;
        return new dhi(instance, "", fields);
    }

    static {
        version = 0;
        ProtoStringMessage instance = new ProtoStringMessage();
        defaultInstance = instance;
        GeneratedMessageLite2.registerDefaultInstance(ProtoStringMessage.class, instance);
    }
}
