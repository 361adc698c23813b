package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ThemedReactContext;

import java.lang.ref.WeakReference;
import java.util.function.Consumer;

/**
 * Watches the React context a view lives in. A DelayedAction of kind 1 reads the watched context,
 * resolves it to the application's React context and, when that differs from the one last seen,
 * posts a kind-0 DelayedAction on the main thread that hands the new context to the listener.
 */
public final class ReactContextWatcher {
    public final Object lock = new Object();
    public final WeakReference<ReactContext> contextRef;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Consumer<ReactContext> listener;
    private ReactContext resolved;
    private boolean pending;

    public ReactContextWatcher(ReactContext context, Consumer<ReactContext> listener) {
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
    }

    /** A themed context stands for the application's React context behind it. */
    public static ReactContext resolveContext(ReactContext context) {
        if (context instanceof ThemedReactContext) {
            return ((ThemedReactContext) context).getReactApplicationContext();
        }
        return context;
    }

    /** Keeps the resolved context; true when it changed and is not yet handed on. Called under lock. */
    public boolean updateContext(ReactContext context) {
        if (context == resolved) {
            return false;
        }
        resolved = context;
        boolean post = !pending;
        pending = true;
        return post;
    }

    /** Hands the context last resolved to the listener. */
    public static void flush(ReactContextWatcher watcher) {
        ReactContext context;
        synchronized (watcher.lock) {
            watcher.pending = false;
            context = watcher.resolved;
        }
        watcher.listener.accept(context);
    }
}
