package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches a holder's lifecycle. Kind 0 (a ComponentHost) stops observing and releases the host
 * when the lifecycle reaches ON_DESTROY.
 */
public final class ActivityObserver implements LifecycleEventObserver {
    public final LifecycleHolder holder;
    public final int kind;

    public ActivityObserver(LifecycleHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (kind == 0 && event == Lifecycle.Event.ON_DESTROY) {
            holder.getLifecycle().removeObserver(this);
            ((ComponentHost) holder).release();
        }
    }
}
