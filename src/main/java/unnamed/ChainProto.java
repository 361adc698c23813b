package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * A whole pipeline as it is sent: its stage list (field 1).
 */
public final class ChainProto extends GeneratedMessageLite {
    private static final ChainProto DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;

    private FilterListProto filters_;

    static {
        ChainProto defaultInstance = new ChainProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ChainProto.class, defaultInstance);
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setFilters(ChainProto message, FilterListProto value) {
        value.getClass();
        message.filters_ = value;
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[] {"filters_"});
            case NEW_MUTABLE_INSTANCE:
                return new ChainProto();
            case NEW_BUILDER:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ChainProto.class) {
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
