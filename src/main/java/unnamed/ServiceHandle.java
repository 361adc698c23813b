package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared hold on a service object that comes and goes: whoever connects sets it, readers get the
 * one currently held (null when none), and a disconnect clears it only if it still holds what
 * disconnected. Safe to use from any thread.
 */
public final class ServiceHandle {
    private final AtomicReference<Object> service = new AtomicReference<>();

    /** A handle that holds no service yet. */
    public static ServiceHandle create() {
        return new ServiceHandle();
    }

    public Object get() {
        return service.get();
    }

    public void set(Object value) {
        service.set(value);
    }

    public boolean clear(Object expected) {
        return service.compareAndSet(expected, null);
    }
}
