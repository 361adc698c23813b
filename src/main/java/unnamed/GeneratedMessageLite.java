package unnamed;

/**
 * Base of generated lite messages whose code answers the runtime's requests by number alone: 1
 * plus the position in {@link com.google.protobuf.GeneratedMessageLite.MethodToInvoke}. A schema
 * answered as a {@link MessageInfoBuilder} becomes the runtime's message info.
 */
public abstract class GeneratedMessageLite extends com.google.protobuf.GeneratedMessageLite {
    public abstract Object dynamicMethod(int method);

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object result = dynamicMethod(method.ordinal() + 1);
        if (result instanceof MessageInfoBuilder) {
            MessageInfoBuilder schema = (MessageInfoBuilder) result;
            return newMessageInfo(schema.defaultInstance, schema.info, schema.objects);
        }
        return result;
    }
}
