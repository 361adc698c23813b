package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * A component bound to an owner's lifecycle. attach() registers the observer (MultiTaskInvoker
 * case 22) that runs the callbacks given to onDestroy() once, when the lifecycle is destroyed.
 */
public final class ComponentHost implements LifecycleHolder {
    public final LifecycleOwner owner;
    private final List<Runnable> destroyCallbacks = new ArrayList<>();

    public ComponentHost(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return owner.getLifecycle();
    }

    public final void attach() {
        new MultiTaskInvoker(this, 22).invoke();
    }

    public final synchronized void onDestroy(Runnable callback) {
        destroyCallbacks.add(callback);
    }

    /** Runs and forgets every destroy callback, in the order they were given. */
    public final void release() {
        List<Runnable> callbacks;
        synchronized (this) {
            callbacks = new ArrayList<>(destroyCallbacks);
            destroyCallbacks.clear();
        }
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }
}
