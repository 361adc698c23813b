/*
 * Message type with an int, a string starting empty and a list starting empty. It registers one
 * default instance when the class loads.
 */
package unnamed;

public final class LabelMessage extends MessageBaseLite {
    private static final LabelMessage DEFAULT_INSTANCE;
    private int flags_;
    private String label_ = "";
    private com.google.protobuf.Internal.ProtobufList items_ = emptyProtobufList();

    static {
        LabelMessage labelMessage = new LabelMessage();
        DEFAULT_INSTANCE = labelMessage;
        MessageBaseLite.registerDefaultInstance(LabelMessage.class, labelMessage);
    }

    @Override
    public final Object dynamicMethod(int i, MessageBaseLite messageBaseLite) {
        // Cases match the value returned by CommonUtils.decrementNonZero, not i itself: 2 gives
        // field info, 3 a new instance, 4 a builder over the default instance, and anything else
        // null.
        switch (CommonUtils.decrementNonZero(i)) {
            case 2:
                Object[] objArr = {"", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new LabelMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
