package unnamed;

/**
 * The state of a future that takes listeners: its value (null until set), the stack of listeners
 * waiting for it and the stack of threads blocked on it. An {@link AtomicHelper} updates them.
 */
public abstract class ListenerFuture {
    public volatile Object value;
    public volatile FutureListenerNode listeners;
    public volatile Waiter waiters;
}
