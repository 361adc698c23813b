/*
 * Message type holding a count and two float scale values. dynamicMethod serves requests for a
 * single registered default instance.
 */
package unnamed;

public final class FloatPairMessage extends GeneratedMessage {
    private static final FloatPairMessage DEFAULT_INSTANCE;
    private int count_;
    private float scaleX_;
    private float scaleY_;

    static {
        FloatPairMessage floatPairMessage = new FloatPairMessage();
        DEFAULT_INSTANCE = floatPairMessage;
        GeneratedMessage.registerDefaultInstance(FloatPairMessage.class, floatPairMessage);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // Index mapping after the shift: 1 returns byte 1, 3 field info, 4 a new instance, 5 a
        // reference to the default instance, 6 the default instance; 2 and unknown values return
        // null instead of throwing.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return new MessageInfoBuilder(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new FloatPairMessage();
            case 4:
                return new DefaultInstanceRef(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
