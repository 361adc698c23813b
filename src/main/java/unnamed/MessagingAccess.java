package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The messaging instance's token sync state, which FirebaseMessaging keeps to itself (so reached
 * reflectively): its stored token, whether a sync is scheduled or running, and scheduling one.
 */
public final class MessagingAccess {
    private MessagingAccess() {
    }

    /** The token stored for the messaging instance, without starting a sync; null when none. */
    public static Object storedToken(FirebaseMessaging messaging) {
        return call(messaging, "getTokenWithoutTriggeringSync", new Class<?>[0]);
    }

    /** Whether a token sync is scheduled or running. Read under the messaging instance's lock. */
    public static boolean syncScheduled(FirebaseMessaging messaging) {
        try {
            Field field = FirebaseMessaging.class.getDeclaredField("syncScheduledOrRunning");
            field.setAccessible(true);
            return field.getBoolean(messaging);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read the messaging sync state", e);
        }
    }

    /** Schedules a token sync after delaySeconds. Called under the messaging instance's lock. */
    public static void syncWithDelay(FirebaseMessaging messaging, long delaySeconds) {
        call(messaging, "syncWithDelaySecondsInternal", new Class<?>[]{long.class}, delaySeconds);
    }

    private static Object call(FirebaseMessaging messaging, String name, Class<?>[] types, Object... args) {
        try {
            Method method = FirebaseMessaging.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(messaging, args);
        } catch (InvocationTargetException e) {
            Diagnostics.propagate(e.getCause());
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot reach FirebaseMessaging." + name, e);
        }
    }
}
