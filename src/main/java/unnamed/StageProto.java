package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

/**
 * One pipeline stage as the backend names it: the stage name (field 1) and its arguments in
 * text form (field 2, repeated), as a PipelineStage writes them through a StageArgumentWriter.
 */
public final class StageProto extends GeneratedMessageLite {
    private static final StageProto DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;

    private String name_ = "";
    private Internal.ProtobufList<String> args_ = GeneratedMessageLite.emptyProtobufList();

    static {
        StageProto defaultInstance = new StageProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StageProto.class, defaultInstance);
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(StageProto message, String value) {
        value.getClass();
        message.name_ = value;
    }

    public static void addAllArgs(StageProto message, Iterable<String> values) {
        if (!message.args_.isModifiable()) {
            message.args_ = GeneratedMessageLite.mutableCopy(message.args_);
        }
        AbstractMessageLite.addAll(values, message.args_);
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u021a", new Object[] {"name_", "args_"});
            case NEW_MUTABLE_INSTANCE:
                return new StageProto();
            case NEW_BUILDER:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (StageProto.class) {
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
