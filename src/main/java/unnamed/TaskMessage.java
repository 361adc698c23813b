package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Request parameters, a task spec and flags, set through MessageBuilder. The original schema is
 * not known; the fields are numbered in the order the builder sets them (1, 2, 3).
 */
public final class TaskMessage extends GeneratedMessageLite {
    private static final TaskMessage DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;

    private RequestParamsMessage requestParams_;
    private TaskSpec taskSpec_;
    private int flags_;

    static {
        TaskMessage defaultInstance = new TaskMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TaskMessage.class, defaultInstance);
    }

    public static void setRequestParams(TaskMessage message, RequestParamsMessage value) {
        value.getClass();
        message.requestParams_ = value;
    }

    public static void setTaskSpec(TaskMessage message, TaskSpec value) {
        value.getClass();
        message.taskSpec_ = value;
    }

    public static void setFlags(TaskMessage message, int value) {
        message.flags_ = value;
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\u0004", new Object[] {"requestParams_", "taskSpec_", "flags_"});
            case NEW_MUTABLE_INSTANCE:
                return new TaskMessage();
            case NEW_BUILDER:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TaskMessage.class) {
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
