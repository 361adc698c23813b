package unnamed;

import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactHostStateTracker;
import com.facebook.react.runtime.ReactLifecycleStateManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reads the members of React Native's ReactHostImpl that the host's own callbacks use and the
 * library keeps private: the counter shared by all hosts, a host's state tracker, which logs each
 * step of the host's life cycle, its UI executor, its lifecycle state manager and its instance
 * event listeners; the state and tracker of that lifecycle state manager; and what a finished
 * instance-creation task carries (the library's private CreationResult).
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

    /** The executor that runs the host's work on the UI thread. */
    public static Executor uiExecutor(ReactHostImpl host) {
        return (Executor) read(host, "uiExecutor");
    }

    /** The manager that moves the host's React context through its lifecycle states. */
    public static ReactLifecycleStateManager lifecycleStateManager(ReactHostImpl host) {
        return (ReactLifecycleStateManager) read(host, "reactLifecycleStateManager");
    }

    /** The listeners told when the host's React context has been initialized. */
    @SuppressWarnings("unchecked")
    public static List<ReactInstanceEventListener> instanceEventListeners(ReactHostImpl host) {
        return (List<ReactInstanceEventListener>) read(host, "reactInstanceEventListeners");
    }

    /** The state tracker a lifecycle state manager logs its steps to. */
    public static ReactHostStateTracker stateTracker(ReactLifecycleStateManager manager) {
        return (ReactHostStateTracker) readField(ReactLifecycleStateManager.class, manager, "stateTracker");
    }

    /** The lifecycle state a manager holds, read again on every call. */
    public static LifecycleState lifecycleState(ReactLifecycleStateManager manager) {
        return (LifecycleState) readField(ReactLifecycleStateManager.class, manager, "state");
    }

    /** Moves a manager to state without telling the context; the caller has already done so. */
    public static void setLifecycleState(ReactLifecycleStateManager manager, LifecycleState state) {
        try {
            Field field = ReactLifecycleStateManager.class.getDeclaredField("state");
            field.setAccessible(true);
            field.set(manager, state);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot write ReactLifecycleStateManager.state", e);
        }
    }

    /**
     * The context and reload flag of the result of the host's instance-creation task; null when the
     * task carried no result.
     */
    public static InstanceResult creationResult(Object result) {
        if (result == null) {
            return null;
        }
        ReactContext context = (ReactContext) call(result, "getContext");
        boolean reloading = (Boolean) call(result, "isReloading");
        return new InstanceResult(context, reloading);
    }

    private static Object read(ReactHostImpl host, String name) {
        return readField(ReactHostImpl.class, host, name);
    }

    private static Object readField(Class<?> owner, Object target, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + owner.getSimpleName() + "." + name, e);
        }
    }

    private static Object call(Object target, String name) {
        try {
            Method method = target.getClass().getDeclaredMethod(name);
            method.setAccessible(true);
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot call " + target.getClass().getSimpleName() + "." + name, e);
        }
    }
}
