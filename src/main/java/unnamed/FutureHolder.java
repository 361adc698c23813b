package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The future a task completes: its value, its failure, or another future whose outcome it follows.
 * State and listeners are Guava's AbstractFuture's.
 */
public class FutureHolder extends BaseFuture {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableFuture future) {
        return super.setFuture(future);
    }
}
