package unnamed;

import java.lang.reflect.Method;

/**
 * A reflective call made each time an instance is asked for. Kind 25 allocates an instance of the
 * argument class through the receiver's allocation method (sun.misc.Unsafe.allocateInstance),
 * without running a constructor.
 */
public final class ReflectiveCall implements InstanceFactory {
    public final int kind;
    public final Method method;
    public final Object receiver;
    public final Object argument;

    public ReflectiveCall(int kind, Method method, Object receiver, Object argument) {
        this.kind = kind;
        this.method = method;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public Object create() {
        if (kind != 25) {
            throw new IllegalStateException("Unknown reflective call kind " + kind);
        }
        try {
            return method.invoke(receiver, argument);
        } catch (Exception e) {
            throw new RuntimeException("Failed to allocate " + argument, e);
        }
    }
}
