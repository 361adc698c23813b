package unnamed;

/**
 * One thread blocked waiting for a {@link FutureBase}, a node of its waiter stack. The fields are
 * updated by their declared names (a the thread, b the next node). NONE marks a stack that was
 * released: no waiter is pushed onto it any more.
 */
public final class WaiterNode {
    public static final WaiterNode NONE = new WaiterNode(false);

    public volatile Thread a;
    public volatile WaiterNode b;

    /** A waiter for the calling thread. */
    public WaiterNode() {
        this.a = Thread.currentThread();
    }

    /** A waiter for no thread, used for NONE. */
    public WaiterNode(boolean unused) {
    }
}
