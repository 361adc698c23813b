package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * A future that its subclass completes. Hands on to Guava's AbstractFuture: b runs once the future
 * is done, i describes what it still waits for, q tells whether a cancel asked to interrupt, o
 * completes it from another future and m fails it.
 */
public abstract class g04 extends AbstractFuture {

    /** Runs once, after the future completes in any way (value, failure or cancel). */
    public abstract void b();

    @Override
    protected final void afterDone() {
        b();
    }

    @Override
    protected final String pendingToString() {
        return i();
    }

    /** What the future still waits for, or null; Guava's own description by default. */
    public String i() {
        return super.pendingToString();
    }

    public final boolean q() {
        return wasInterrupted();
    }

    public final boolean o(ListenableFuture future) {
        return setFuture(future);
    }

    public final boolean m(Throwable failure) {
        return setException(failure);
    }
}
