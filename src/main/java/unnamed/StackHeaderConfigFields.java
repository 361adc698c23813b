package unnamed;

import com.swmansion.rnscreens.gamma.stack.header.config.StackHeaderConfig;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches the two members of react-native-screens' StackHeaderConfig that its icon callbacks use
 * and the library keeps private: whether a mount transaction is under way (updates wait for its
 * end) and the step that applies the pending header updates.
 */
public final class StackHeaderConfigFields {
    private StackHeaderConfigFields() {
    }

    /** True between the UI manager's willMountItems and didMountItems. */
    public static boolean isInsideMountTransaction(StackHeaderConfig config) {
        try {
            Field field = StackHeaderConfig.class.getDeclaredField("isInsideMountTransaction");
            field.setAccessible(true);
            return field.getBoolean(config);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read StackHeaderConfig.isInsideMountTransaction", e);
        }
    }

    /** Applies the config's pending updates to the header now. */
    public static void flushUpdates(StackHeaderConfig config) {
        try {
            Method method = StackHeaderConfig.class.getDeclaredMethod("flushUpdates");
            method.setAccessible(true);
            method.invoke(config);
        } catch (InvocationTargetException e) {
            // A failure inside the update is the update's own: it is passed on as it was thrown.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException("StackHeaderConfig.flushUpdates failed", cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot call StackHeaderConfig.flushUpdates", e);
        }
    }
}
