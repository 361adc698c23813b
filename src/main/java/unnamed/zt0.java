package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Future of one request to the on-device generative model. {@code b} is the future that the
 * request's completer fills; this one hands every call on to it.
 */
public final class zt0 implements ListenableFuture {
    public final ListenableFuture b;

    public zt0(ListenableFuture delegate) {
        this.b = delegate;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        b.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return b.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return b.isCancelled();
    }

    @Override
    public boolean isDone() {
        return b.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return b.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return b.get(timeout, unit);
    }
}
