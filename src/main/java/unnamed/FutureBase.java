package unnamed;

/**
 * The state of a future that takes listeners. An {@link AbstractFutureState} updates the fields
 * by their declared names (a, b, c), so the names stay as they are.
 */
public abstract class FutureBase {
    /** The value; null until the future completes. */
    public volatile Object a;
    /** The stack of listeners waiting for the value. */
    public volatile ListenerNode b;
    /** The stack of threads blocked waiting for the value. */
    public volatile WaiterNode c;
}
