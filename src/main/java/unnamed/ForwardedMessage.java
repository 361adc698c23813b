package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The message that MessageForwarder writes a string into. No file gives its schema; it holds that
 * one string, as field 1.
 */
public final class ForwardedMessage extends GeneratedMessageLite {
    private static final ForwardedMessage DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;
    private String value_ = "";

    static {
        ForwardedMessage defaultInstance = new ForwardedMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ForwardedMessage.class, defaultInstance);
    }

    public static void setValue(ForwardedMessage message, String value) {
        value.getClass();
        message.value_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208",
                        new Object[] {"value_"});
            case NEW_MUTABLE_INSTANCE:
                return new ForwardedMessage();
            case NEW_BUILDER:
                return new MessageForwarder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ForwardedMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
