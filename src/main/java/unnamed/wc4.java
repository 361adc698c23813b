package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Future helpers, handing on to Guava's Futures. */
public final class wc4 {
    private wc4() {
    }

    /**
     * The value of a future that is already done, waiting through interrupts. A failed future
     * throws ExecutionException and a cancelled one CancellationException; one not yet done throws
     * IllegalStateException.
     */
    public static Object c(Future future) throws ExecutionException {
        return Futures.getDone(future);
    }

    /** A future already done with the given value. */
    public static ListenableFuture e(Object value) {
        return Futures.immediateFuture(value);
    }
}
