package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Future;

/** A settable future on Guava's AbstractFuture, which keeps the state and the listeners. */
public abstract class BaseFuture extends AbstractFuture<Object> {
    /** Once this future is cancelled, cancels related too, passing on whether to interrupt. */
    protected final void propagateCancellationTo(Future related) {
        if (related != null && isCancelled()) {
            related.cancel(wasInterrupted());
        }
    }
}
