package unnamed;

/**
 * The disk prefetch task of a player view. Threads that wait for data to reach the cache wait on
 * lock; sequence counts the cache changes seen so far, so a waiter can tell whether anything
 * happened while it was not looking.
 */
public final class PositionHolder {
    public final Object lock = new Object();
    public long sequence;
}
