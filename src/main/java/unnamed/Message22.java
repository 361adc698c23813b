package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Base of generated lite messages whose code answers the runtime's requests by number: 1 plus the
 * position in {@link GeneratedMessageLite.MethodToInvoke}. A schema answered as a
 * {@link MessageInfoBuilder} becomes the runtime's message info.
 */
public abstract class Message22 extends GeneratedMessageLite {
    public abstract Object dynamicMethod(int method, Message22 message);

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object result = dynamicMethod(method.ordinal() + 1, arg0 instanceof Message22 ? (Message22) arg0 : null);
        if (result instanceof MessageInfoBuilder) {
            MessageInfoBuilder schema = (MessageInfoBuilder) result;
            return newMessageInfo(schema.defaultInstance, schema.info, schema.objects);
        }
        return result;
    }

    /** Runs this message's answer to a runtime request by number, as dynamicMethod does. */
    public final Object invokeOperation(int method, Message22 message) {
        return dynamicMethod(method, message);
    }

    /** Calls an accessor of a message by reflection; a failing call fails with RuntimeException. */
    public static Object invokeMethod(java.lang.reflect.Method method, Object message) {
        try {
            return method.invoke(message);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }
}
