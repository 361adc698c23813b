package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

/**
 * The stages of a pipeline in the order they run (field 1, repeated).
 */
public final class FilterListProto extends GeneratedMessageLite {
    private static final FilterListProto DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;

    private Internal.ProtobufList<StageProto> processors_ = GeneratedMessageLite.emptyProtobufList();

    static {
        FilterListProto defaultInstance = new FilterListProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FilterListProto.class, defaultInstance);
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addAllProcessors(FilterListProto message, Iterable<? extends StageProto> values) {
        if (!message.processors_.isModifiable()) {
            message.processors_ = GeneratedMessageLite.mutableCopy(message.processors_);
        }
        AbstractMessageLite.addAll(values, message.processors_);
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[] {"processors_", StageProto.class});
            case NEW_MUTABLE_INSTANCE:
                return new FilterListProto();
            case NEW_BUILDER:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FilterListProto.class) {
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
