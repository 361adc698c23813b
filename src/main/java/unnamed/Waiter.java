package unnamed;

/**
 * One thread blocked in a future's get(), a node of the future's waiter stack. TOMBSTONE marks a
 * stack that was released: no waiter is pushed onto it any more.
 */
public final class Waiter {
    public static final Waiter TOMBSTONE = new Waiter(false);

    public volatile Thread thread;
    public volatile Waiter next;

    /** A waiter for the calling thread. */
    public Waiter() {
        this.thread = Thread.currentThread();
    }

    /** A waiter for no thread, used for the tombstone. */
    public Waiter(boolean unused) {
    }
}
