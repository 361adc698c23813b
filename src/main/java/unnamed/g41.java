package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One resumption of a {@link ks2} handed to its dispatcher: it resumes the wrapped continuation
 * with the result when the dispatcher runs it, unless {@link #o} detached it first. Either happens
 * at most once.
 */
public final class g41 implements Runnable {
    private final ks2 owner;
    private final Object result;
    private final AtomicBoolean done = new AtomicBoolean();

    public g41(ks2 owner, Object result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        if (done.compareAndSet(false, true)) {
            owner.clear(this);
            owner.continuation.resumeWith(result);
        }
    }

    /** Detaches this resumption, so the dispatcher's later run of it resumes nothing. */
    public void o() {
        if (done.compareAndSet(false, true)) {
            owner.clear(this);
        }
    }

    /** Whether this resumption has run or been detached. */
    public boolean isDone() {
        return done.get();
    }
}
