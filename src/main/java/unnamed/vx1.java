package unnamed;

/**
 * The element of a {@link Strategy} that decides where a resumed continuation runs: the
 * dispatcher an {@link InterceptedContinuation} is wrapped for.
 */
public interface vx1 extends rx1 {
    /** Whether resuming in context has to go through {@link #dispatch}; false runs it in place. */
    boolean isDispatchNeeded(Strategy context);

    /** Runs block on this dispatcher's thread or queue, for a continuation of context. */
    void dispatch(Strategy context, Runnable block);
}
