/*
 * Lite protobuf message whose dispatch answers method codes, switching on i minus 1: 0 gives byte
 * 1, 2 a MessageInfoBuilder over the default instance, 3 a new message, 4 a builder, 5 the default
 * instance, and other codes null. The static block builds the single default instance and
 * registers it with ProtoLiteMessage.
 */
package unnamed;

public final class SimpleProtoMessage extends ProtoLiteMessage {
    private static final SimpleProtoMessage DEFAULT_INSTANCE;
    private int zbd = 0;
    private float zbf;
    private Object zbe;

    static {
        SimpleProtoMessage simpleProtoMessage = new SimpleProtoMessage();
        DEFAULT_INSTANCE = simpleProtoMessage;
        ProtoLiteMessage.registerDefaultInstance(SimpleProtoMessage.class, simpleProtoMessage);
    }

    @Override
    public final Object dispatch(int i, ProtoLiteMessage message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfoBuilder(DEFAULT_INSTANCE, "", new Object[]{"", "", "", NestedValueMessage.class});
            case 3:
                return new SimpleProtoMessage();
            case 4:
                return new SimpleProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
