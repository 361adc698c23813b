package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Hands out input buffers, each through a future; its executor is the thread its bookkeeping runs
 * on.
 */
public abstract class SurfaceBufferProvider {
    public final Executor executor;

    protected SurfaceBufferProvider(Executor executor) {
        this.executor = executor;
    }

    /** Starts acquiring one buffer; the future completes with it. */
    public abstract ListenableFuture acquire();
}
