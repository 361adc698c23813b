package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Base of generated lite messages whose code answers the runtime's requests by number: 1 plus the
 * position in {@link GeneratedMessageLite.MethodToInvoke}. A schema answered as a
 * {@link MessageInfoBuilder} becomes the runtime's message info.
 */
public abstract class BaseLiteMessage extends GeneratedMessageLite {
    public abstract Object dispatch(int method);

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object result = dispatch(method.ordinal() + 1);
        if (result instanceof MessageInfoBuilder) {
            MessageInfoBuilder schema = (MessageInfoBuilder) result;
            return newMessageInfo(schema.defaultInstance, schema.info, schema.objects);
        }
        return result;
    }
}
