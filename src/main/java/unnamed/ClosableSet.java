/*
 * Listener group over a given set that dispatches ON_CLOSE only on the first call to close.
 */
package unnamed;

import java.util.Set;

public final class ClosableSet extends ListenerGroup {
    public boolean closed;

    public ClosableSet(Set _set) {
        super(_set);
    }

    /**
     * Synchronized, so concurrent closes still dispatch ON_CLOSE only once.
     */
    public final synchronized void close() {
        if (!this.closed) {
            this.dispatch(ListenerActions.ON_CLOSE);
            this.closed = true;
        }
    }
}
