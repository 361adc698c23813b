package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Base of generated lite messages whose code answers the runtime's requests by number: 1 plus the
 * position in {@link GeneratedMessageLite.MethodToInvoke}. A schema answered as a
 * {@link MessageInfoBuilder} becomes the runtime's message info.
 */
public abstract class ProtoMessage2 extends GeneratedMessageLite {
    public abstract Object dynamicMethod(int method, ProtoMessage2 argument);

    /** Freezes this message and the messages it holds, so that their fields no longer change; open to callers. */
    @Override
    public void makeImmutable() {
        super.makeImmutable();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object result = dynamicMethod(method.ordinal() + 1, arg0 instanceof ProtoMessage2 ? (ProtoMessage2) arg0 : null);
        if (result instanceof MessageInfoBuilder) {
            MessageInfoBuilder schema = (MessageInfoBuilder) result;
            return newMessageInfo(schema.defaultInstance, schema.info, schema.objects);
        }
        return result;
    }
}
