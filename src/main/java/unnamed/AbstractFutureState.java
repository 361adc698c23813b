package unnamed;

/**
 * Does the atomic updates of a {@link FutureBase}'s value, waiter stack and listener stack, and
 * the plain writes of a {@link WaiterNode}'s links. Subclasses choose how the updates are made
 * atomic.
 */
public abstract class AbstractFutureState {

    public abstract boolean casListeners(FutureBase future, ListenerNode expect, ListenerNode update);

    public abstract boolean casValue(FutureBase future, Object expect, Object update);

    public abstract boolean casWaiters(FutureBase future, WaiterNode expect, WaiterNode update);

    /** Swaps the listener stack for {@link ListenerNode#NONE} and returns the stack it held. */
    public abstract ListenerNode exchangeListeners(FutureBase future);

    /** Swaps the waiter stack for {@link WaiterNode#NONE} and returns the stack it held. */
    public abstract WaiterNode exchangeWaiters(FutureBase future);

    public abstract void lazySetNext(WaiterNode node, WaiterNode next);

    public abstract void lazySetThread(WaiterNode node, Thread thread);
}
