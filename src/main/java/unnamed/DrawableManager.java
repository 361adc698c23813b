package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The shared drawable manager. Its resourceManager loads drawables through AppCompat's resource
 * manager, so vectors and AppCompat's tints apply.
 */
public final class DrawableManager {
    private static DrawableManager instance;

    public final Lookup resourceManager = new Lookup();

    private DrawableManager() {
    }

    public static synchronized DrawableManager get() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    /** Hands each lookup to AppCompat's ResourceManagerInternal. */
    public static final class Lookup {
        private Method getDrawable;

        /**
         * With failIfNotKnown set, a drawable that AppCompat has no tint for comes back as null.
         */
        public synchronized Drawable getDrawable(Context context, int resId, boolean failIfNotKnown) {
            ResourceManagerInternal manager = ResourceManagerInternal.get();
            try {
                if (this.getDrawable == null) {
                    // AppCompat keeps this overload package-private.
                    Method method = ResourceManagerInternal.class.getDeclaredMethod(
                            "getDrawable", Context.class, int.class, boolean.class);
                    method.setAccessible(true);
                    this.getDrawable = method;
                }
                return (Drawable) this.getDrawable.invoke(manager, context, resId, failIfNotKnown);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
