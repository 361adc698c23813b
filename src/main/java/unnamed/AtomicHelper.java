package unnamed;

/**
 * Does the atomic updates of a {@link ListenerFuture}'s value, waiter stack and listener stack,
 * and the plain writes of a {@link Waiter}'s links. Subclasses choose how the updates are made
 * atomic.
 */
public abstract class AtomicHelper {
    public abstract void putThread(Waiter waiter, Thread thread);

    public abstract void putNext(Waiter waiter, Waiter next);

    public abstract boolean casWaiters(ListenerFuture future, Waiter expect, Waiter update);

    public abstract boolean casListeners(ListenerFuture future, FutureListenerNode expect, FutureListenerNode update);

    /** Swaps the waiter stack for {@link Waiter#TOMBSTONE} and returns the stack it held. */
    public abstract Waiter getAndUnsetWaiters(ListenerFuture future);

    /** Swaps the listener stack for {@link FutureListenerNode#TOMBSTONE} and returns the stack it held. */
    public abstract FutureListenerNode getAndUnsetListeners(ListenerFuture future);

    public abstract boolean casValue(ListenerFuture future, Object expect, Object update);
}
