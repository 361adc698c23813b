package unnamed;

import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactHostStateTracker;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reads the two members of React Native's ReactHostImpl that the host's own callbacks use and the
 * library keeps private: the counter shared by all hosts and a host's state tracker, which logs
 * each step of the host's life cycle.
 */
public final class ReactHostFields {
    private ReactHostFields() {
    }

    public static AtomicInteger counter() {
        return (AtomicInteger) read(null, "counter");
    }

    public static ReactHostStateTracker stateTracker(ReactHostImpl host) {
        return (ReactHostStateTracker) read(host, "stateTracker");
    }

    private static Object read(ReactHostImpl host, String name) {
        try {
            Field field = ReactHostImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(host);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read ReactHostImpl." + name, e);
        }
    }
}
