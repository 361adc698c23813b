/*
 * Forwards every ListenableFuture call, including listener registration and cancel, to the wrapped
 * future unchanged, so its completion and results are the delegate's own; kind is only stored for
 * subclasses.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future that hands every call on to the future it wraps. */
public abstract class d55 implements ListenableFuture {
    public final ListenableFuture delegate;
    public final int kind;

    public d55(Object delegate, int kind) {
        // A delegate that is not a ListenableFuture fails this cast when the wrapper is built; a
        // null delegate passes here and fails at the first forwarded call.
        this.delegate = (ListenableFuture) delegate;
        this.kind = kind;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling the wrapper cancels the delegate itself, so every other holder of it sees the
        // cancel too.
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }
}
