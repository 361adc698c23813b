package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Base of generated lite messages whose code answers the runtime's requests by number in s: 1
 * plus the position in {@link GeneratedMessageLite.MethodToInvoke}. A schema answered as a
 * {@link MessageInfoBuilder} becomes the runtime's message info.
 */
public abstract class ncd extends GeneratedMessageLite {
    public abstract Object s(int method);

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object result = s(method.ordinal() + 1);
        if (result instanceof MessageInfoBuilder) {
            MessageInfoBuilder schema = (MessageInfoBuilder) result;
            return newMessageInfo(schema.defaultInstance, schema.info, schema.objects);
        }
        return result;
    }

    /** Registers the message class's default instance with the runtime. */
    public static void o(Class type, ncd defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    /** A new builder of this message's type, starting from the default instance. */
    public final Object j() {
        return createBuilder();
    }
}
