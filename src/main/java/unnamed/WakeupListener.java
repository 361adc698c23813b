/*
 * Wakes threads waiting on the target's lock each time a span is added to the cache. Before waking
 * them, it increments the target's sequence counter under the same lock.
 */
package unnamed;

import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheSpan;

public final class WakeupListener implements Cache.Listener {
    public final PositionHolder target;

    public WakeupListener(PositionHolder target) {
        this.target = target;
    }

    @Override
    public final void onSpanAdded(Cache pipeline, CacheSpan state) {
        synchronized (this.target.lock) {
            this.target.sequence += 1L;
            this.target.lock.notifyAll();
        }
    }

    @Override
    public final void onSpanTouched(Cache pipeline, CacheSpan state, CacheSpan event) {
    }

    @Override
    public final void onSpanRemoved(Cache pipeline, CacheSpan state) {
        // getClass() throws NullPointerException when the removed span is null; nothing else
        // happens.
        state.getClass();
    }
}
