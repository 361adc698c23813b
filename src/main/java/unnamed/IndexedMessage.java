package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Base of generated lite messages that answer the runtime's requests by number: 1 plus the
 * position in {@link GeneratedMessageLite.MethodToInvoke}. A schema answered as a
 * {@link MessageInfoBuilder} becomes the runtime's message info, and a {@link DefaultMessageParser}
 * the runtime's parser built on the message's default instance.
 */
public abstract class IndexedMessage extends GeneratedMessageLite {
    public abstract Object handleMethod(int method);

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object result = handleMethod(method.ordinal() + 1);
        if (result instanceof MessageInfoBuilder) {
            MessageInfoBuilder schema = (MessageInfoBuilder) result;
            return newMessageInfo(schema.defaultInstance, schema.info, schema.objects);
        }
        if (result instanceof DefaultMessageParser) {
            return new GeneratedMessageLite.DefaultInstanceBasedParser((GeneratedMessageLite) getDefaultInstanceForType());
        }
        return result;
    }
}
