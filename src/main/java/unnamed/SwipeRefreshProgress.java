package unnamed;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Scales a SwipeRefreshLayout's progress circle to an animation's progress. SwipeRefreshLayout
 * keeps setAnimationProgress package-private, so it is reached through reflection, looked up once.
 */
public final class SwipeRefreshProgress {
    private static volatile Method setAnimationProgress;
    private static volatile Field progressField;

    private SwipeRefreshProgress() {
    }

    public static void setAnimationProgress(SwipeRefreshLayout layout, float progress) {
        Method method = setAnimationProgress;
        try {
            if (method == null) {
                method = SwipeRefreshLayout.class.getDeclaredMethod("setAnimationProgress", float.class);
                method.setAccessible(true);
                setAnimationProgress = method;
            }
            // A null layout throws NullPointerException, as a direct call would.
            method.invoke(layout, progress);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("SwipeRefreshLayout.setAnimationProgress is not reachable", e);
        }
    }

    /**
     * The layout's progress circle drawable, which SwipeRefreshLayout keeps in a package-private
     * field; the field is looked up once.
     */
    public static CircularProgressDrawable progressDrawable(SwipeRefreshLayout layout) {
        Field field = progressField;
        try {
            if (field == null) {
                field = SwipeRefreshLayout.class.getDeclaredField("mProgress");
                field.setAccessible(true);
                progressField = field;
            }
            // A null layout throws NullPointerException, as a direct read would.
            return (CircularProgressDrawable) field.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("SwipeRefreshLayout.mProgress is not reachable", e);
        }
    }
}
