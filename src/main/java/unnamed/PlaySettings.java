package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * A payload message and a version number, set through ProtoBuilder. The original schema is not
 * known; the fields are numbered in the order the builder sets them (payload 1, version 2).
 */
public final class PlaySettings extends GeneratedMessageLite {
    private static final PlaySettings DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;

    private PayloadMessage payload_;
    private int version_;

    static {
        PlaySettings defaultInstance = new PlaySettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PlaySettings.class, defaultInstance);
    }

    public static void setPayload(PlaySettings message, PayloadMessage value) {
        value.getClass();
        message.payload_ = value;
    }

    public static void setVersion(PlaySettings message, int value) {
        message.version_ = value;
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0004", new Object[] {"payload_", "version_"});
            case NEW_MUTABLE_INSTANCE:
                return new PlaySettings();
            case NEW_BUILDER:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PlaySettings.class) {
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
