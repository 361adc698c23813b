package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A continuation wrapped for its context's dispatcher: a resumption runs in place when the
 * dispatcher needs no dispatch, else it is handed to the dispatcher as a {@link g41} and runs
 * there. The resumption handed over and not yet run is kept, so releasing the continuation can
 * detach it.
 */
public final class ks2 implements Continuation2 {
    /** Marks the short time while a resumption is being handed to the dispatcher. */
    private static final Object HANDING_OVER = new Object();

    public final vx1 dispatcher;
    public final Continuation2 continuation;
    private final AtomicReference<Object> pending = new AtomicReference<>();

    public ks2(vx1 dispatcher, Continuation2 continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public Strategy getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Strategy context = continuation.getContext();
        if (!dispatcher.isDispatchNeeded(context)) {
            continuation.resumeWith(result);
            return;
        }
        g41 resumption = new g41(this, result);
        pending.set(HANDING_OVER);
        try {
            dispatcher.dispatch(context, resumption);
        } finally {
            pending.compareAndSet(HANDING_OVER, resumption);
            // The dispatcher may already have run it on another thread.
            if (resumption.isDone()) {
                pending.compareAndSet(resumption, null);
            }
        }
    }

    /** Waits until no resumption is in the middle of being handed to the dispatcher. */
    public void j() {
        while (pending.get() == HANDING_OVER) {
            Thread.yield();
        }
    }

    /** The resumption handed to the dispatcher that has not run yet, or null. */
    public g41 m() {
        Object resumption = pending.get();
        return resumption instanceof g41 ? (g41) resumption : null;
    }

    /** Forgets resumption once it has run or been detached. */
    void clear(g41 resumption) {
        pending.compareAndSet(resumption, null);
    }

    @Override
    public String toString() {
        return "DispatchedContinuation[" + dispatcher + ", " + continuation + "]";
    }
}
