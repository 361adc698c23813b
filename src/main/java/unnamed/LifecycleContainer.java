package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * The lifecycle a menu entry provider was added with and the observer watching it, kept so the
 * observer can be detached when the provider is removed.
 */
public final class LifecycleContainer {
    public final Lifecycle lifecycle;
    public LifecycleEventObserver observer;

    public LifecycleContainer(Lifecycle lifecycle, LifecycleEventObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        lifecycle.addObserver(observer);
    }
}
