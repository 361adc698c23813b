package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

/** Future helpers, handing on to androidx's CallbackToFutureAdapter. */
public final class AsyncFutures {
    private AsyncFutures() {
    }

    /** A future that the resolver completes through the completer it is given at once. */
    public static ListenableFuture create(CallbackToFutureAdapter.Resolver resolver) {
        return CallbackToFutureAdapter.getFuture(resolver);
    }
}
