/*
 * Lite protobuf message class whose default instance is created and registered in a static
 * initializer, and whose dynamicMethod hands out a schema, a new instance or a builder.
 */
package unnamed;

public final class ProtoMessage8 extends GeneratedMessageLite2 {
    private int bitField;
    private String name_ = "";
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    private SettingsMessage settings;
    private int mode;

    private static final ProtoMessage8 DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite2 arg1) {
        // Switches on the code returned by CommonUtils.decrementNonZero(method): 2 gives a
        // RawMessageSchema over the default instance, 3 a new empty message, 4 a MessageBuilder,
        // and any other code null.
        switch (CommonUtils.decrementNonZero(method)) {
            case 2:
                Object[] objects = {"", "", "", EnumVerifiers.ENUM_FIELD_VERIFIER, ""};
                return new RawMessageSchema(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage8();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned before the instance is registered.
        ProtoMessage8 defaultInstance = new ProtoMessage8();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite2.registerDefaultInstance(ProtoMessage8.class, defaultInstance);
    }
}
