package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Base of generated lite messages whose code answers the runtime's requests by number: 1 plus the
 * position in {@link GeneratedMessageLite.MethodToInvoke}. A schema answered as a
 * {@link MessageInfoBuilder} becomes the runtime's message info.
 */
public abstract class wfi extends GeneratedMessageLite {
    public abstract Object v(int method, wfi message);

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object result = v(method.ordinal() + 1, arg0 instanceof wfi ? (wfi) arg0 : null);
        if (result instanceof MessageInfoBuilder) {
            MessageInfoBuilder schema = (MessageInfoBuilder) result;
            return newMessageInfo(schema.defaultInstance, schema.info, schema.objects);
        }
        return result;
    }

    /** Registers the message class's default instance with the runtime. */
    public static void t(Class type, wfi defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }
}
