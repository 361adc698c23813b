package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The nested message field of ProtoMessage. No caller reads or sets a field of it, so it declares
 * none. Named apart from NestedMessage, which is the full-runtime message that Sample parses.
 */
public final class NestedProtoMessage extends GeneratedMessageLite {
    private static final NestedProtoMessage DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;

    static {
        NestedProtoMessage defaultInstance = new NestedProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(NestedProtoMessage.class, defaultInstance);
    }

    // Answers the lite runtime's requests: initialization state, message info, new instance,
    // builder, default instance, parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", new Object[] {});
            case NEW_MUTABLE_INSTANCE:
                return new NestedProtoMessage();
            case NEW_BUILDER:
                return new ProxyWrapper(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (NestedProtoMessage.class) {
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
