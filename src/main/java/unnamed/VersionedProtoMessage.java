/*
 * Message class with an optional PayloadMessage and a timeoutMillis that starts at 1000, whose
 * default instance is registered with GeneratedMessageLite2 when the class loads.
 */
package unnamed;

public final class VersionedProtoMessage extends GeneratedMessageLite2 {
    public static final int PAYLOAD_FIELD_NUMBER = 1;
    public static final int TIMEOUT_MILLIS_FIELD_NUMBER = 2;
    private static final VersionedProtoMessage DEFAULT_INSTANCE = new VersionedProtoMessage();
    private int bitField0;
    private PayloadMessage payload;
    private int timeoutMillis = 1000;

    static {
        GeneratedMessageLite2.registerDefault(VersionedProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int arg1, GeneratedMessageLite2 arg2) {
        // Results 2, 3 and 4 of decrementNonZero give schema info with an enum verifier, a new
        // message and a builder on the default instance; every other result gives null.
        switch (CommonUtils.decrementNonZero(arg1)) {
            case 2: {
                Object[] info = new Object[]{"", "", EnumChecks.VERIFIER, ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", info);
            }
            case 3: {
                return new VersionedProtoMessage();
            }
            case 4: {
                return new VersionedProtoMessageBuilder(DEFAULT_INSTANCE);
            }
        }
        return null;
    }
}
