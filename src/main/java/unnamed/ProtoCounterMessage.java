/*
 * A protobuf-lite message type. dynamicMethod answers requests from the runtime by operation
 * number. The static block builds the default instance once and registers it with the base class
 * at class load. The runtime then finds it by class and uses it for schema info and builders.
 */
package unnamed;

public final class ProtoCounterMessage extends Message22 {
    private int bits;
    private static final ProtoCounterMessage defaultInstance;
    private int count;
    private int size;
    private int limit;
    private int offset;
    private ProtoOptions options;
    private int flags;

    // Returns the initialization flag, schema info, a fresh instance, a builder or the default instance.
    @Override
    public final Object dynamicMethod(int method, Message22 arg) {
        // Operation numbers are shifted down by one. Example: 1 returns the byte 1, 3 the schema
        // info, 4 a new instance, 5 a builder, 6 the default instance; any other number throws
        // NullPointerException.
        int op = method - 1;
        if (op != 0) {
            if (op != 2) {
                if (op != 3) {
                    if (op != 4) {
                        if (op != 5) throw null;
                        return defaultInstance;
                    }
                    return new InstanceHolder(defaultInstance);
                }
                return new ProtoCounterMessage();
            }
            // Schema descriptor handed to the raw info builder, with enum verifiers at two
            // positions.
            Object[] fields = {"", "", "", EnumVerifiers.ENUM_FIELD_VERIFIER, "", "", "", "", EnumVerifiers.ENUM_FIELD_VERIFIER};
            ProtoCounterMessage message = defaultInstance;
            return new RawMessageInfoBuilder(message, "", fields);
        }
        return (byte) 1;
    }

    static {
        // Registration must happen at class initialization so the default instance exists before
        // any request reaches dynamicMethod.
        ProtoCounterMessage message = new ProtoCounterMessage();
        defaultInstance = message;
        Message22.registerDefaultInstance(ProtoCounterMessage.class, message);
    }
}
