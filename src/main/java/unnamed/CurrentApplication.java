package unnamed;

import android.app.Application;

import java.lang.reflect.Method;

/**
 * Finds the running process's Application without being handed it: the framework's activity
 * thread knows it once the application has been created. Null before that, or when the framework
 * does not answer.
 */
public final class CurrentApplication {
    private CurrentApplication() {
    }

    public static Application get() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentApplication = activityThread.getMethod("currentApplication");
            return (Application) currentApplication.invoke(null);
        } catch (ReflectiveOperationException | RuntimeException unavailable) {
            return null;
        }
    }
}
