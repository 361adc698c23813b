package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function on a service handle, chosen by kind. Kind 21: the service that
 * connected (the argument) is held by the handle; it returns the handle.
 */
public final class ServiceHandleCallback implements Function1<Object, Object> {
    public final ServiceHandle handle;
    public final int kind;

    public ServiceHandleCallback(ServiceHandle handle, int kind) {
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind != 21) {
            throw new IllegalStateException("No function for kind " + kind);
        }
        handle.set(argument);
        return handle;
    }
}
