package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The request parameters message that TaskMessage carries (built through a ProtoBuilder). No
 * caller reads or sets a field of it, so it declares none. Named apart from RequestParams, which
 * is the ad request state that BaseStreamWriter fills.
 */
public final class RequestParamsMessage extends GeneratedMessageLite {
    private static final RequestParamsMessage DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;

    static {
        RequestParamsMessage defaultInstance = new RequestParamsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RequestParamsMessage.class, defaultInstance);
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
                return new RequestParamsMessage();
            case NEW_BUILDER:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (RequestParamsMessage.class) {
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
