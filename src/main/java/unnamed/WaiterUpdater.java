/*
 * Lock-based AtomicHelper for ListenerFuture: every compare-and-set and get-and-unset runs inside
 * synchronized on the future, so those updates are atomic with respect to each other, while
 * putThread and putNext are plain field writes.
 */
package unnamed;

public final class WaiterUpdater extends AtomicHelper {
    @Override
    public final void putThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final void putNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    @Override
    public final boolean casWaiters(ListenerFuture future, Waiter expect, Waiter update) {
        synchronized (future) {
            // Comparison is by reference, so an equal but distinct object does not match and the
            // call returns false.
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }

    @Override
    public final boolean casListeners(ListenerFuture future, FutureListenerNode expect, FutureListenerNode update) {
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public final Waiter getAndUnsetWaiters(ListenerFuture future) {
        // Swaps in the tombstone and returns the previous list; once unset, later calls leave the
        // field alone and return the tombstone itself, so callers can spot a repeated call by
        // identity.
        Waiter tombstone = Waiter.TOMBSTONE;
        Waiter waiters;
        synchronized (future) {
            waiters = future.waiters;
            if (waiters != tombstone) {
                future.waiters = tombstone;
            }
        }
        return waiters;
    }

    @Override
    public final FutureListenerNode getAndUnsetListeners(ListenerFuture future) {
        // Same rule for listeners, using FutureListenerNode.TOMBSTONE.
        FutureListenerNode tombstone = FutureListenerNode.TOMBSTONE;
        FutureListenerNode listeners;
        synchronized (future) {
            listeners = future.listeners;
            if (listeners != tombstone) {
                future.listeners = tombstone;
            }
        }
        return listeners;
    }

    @Override
    public final boolean casValue(ListenerFuture future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }
}
