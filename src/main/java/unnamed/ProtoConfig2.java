/*
 * Message with an int mode, a ConfigOptions submessage, a string label and a presence bit field.
 * One shared default instance is registered in the static block and serves as the prototype for
 * builders and message info.
 */
package unnamed;

public final class ProtoConfig2 extends Message22 {

    private static final ProtoConfig2 DEFAULT_INSTANCE = new ProtoConfig2();

    private int bitField0;

    private int mode_;

    private ConfigOptions options_;

    private String label_ = "";

    static {
        Message22.registerDefaultInstance(ProtoConfig2.class, DEFAULT_INSTANCE);
    }

    /**
     * Dispatches on method - 1. A result of 0 returns byte 1, 2 returns message info built from
     * the default instance, 3 a new instance, 4 a builder on the default, and 5 the default
     * itself. Any other value throws.
     */
    public final Object dynamicMethod(int method, Message22 message) {
        int methodIndex = method - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex != 2) {
            if (methodIndex == 3) {
                return new ProtoConfig2();
            }
            if (methodIndex != 4) {
                if (methodIndex != 5) {
                    throw null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoConfig2Builder(DEFAULT_INSTANCE);
        }
        Object[] objects = {"", "", "", EnumVerifiers.ENUM_FIELD_VERIFIER, ""};
        ProtoConfig2 protoConfig2 = DEFAULT_INSTANCE;
        return new RawMessageInfoBuilder(protoConfig2, "", objects);
    }
}
