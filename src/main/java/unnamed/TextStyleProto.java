/*
 * Message with title and body strings and a presence bit field. A default instance is registered
 * when the class loads.
 */
package unnamed;

public final class TextStyleProto extends LiteProtoMessage {
    private static final TextStyleProto DEFAULT_INSTANCE;
    private int bitField0;
    private String title_ = "";
    private String body_ = "";

    static {
        TextStyleProto textStyleProto = new TextStyleProto();
        DEFAULT_INSTANCE = textStyleProto;
        LiteProtoMessage.registerDefaultInstance(TextStyleProto.class, textStyleProto);
    }

    @Override // unnamed.LiteProtoMessage
    public final Object dynamicMethod(int method, LiteProtoMessage message) {
        int methodIndex = method - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            return new MessageInfoBuilder(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (methodIndex != 3) {
            if (methodIndex != 4) {
                if (methodIndex != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new LiteProtoBuilder(DEFAULT_INSTANCE);
        }
        return new TextStyleProto();
    }
}
