package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/** Future helpers, handed on to Guava's Futures. */
public final class FutureUtils {
    private FutureUtils() {
    }

    /**
     * Completes the completer as the future completes, on the executor: with its value, its
     * failure or its cancellation. When propagateCancellation is set, cancelling the completer's
     * future cancels the source future too.
     */
    @SuppressWarnings("unchecked")
    public static void propagate(boolean propagateCancellation, ListenableFuture future, CallbackToFutureAdapter.Completer completer, Executor executor) {
        Futures.addCallback(future, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object value) {
                completer.set(value);
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof CancellationException) {
                    completer.setCancelled();
                } else {
                    completer.setException(t);
                }
            }
        }, executor);
        if (propagateCancellation) {
            completer.addCancellationListener(() -> future.cancel(true), MoreExecutors.directExecutor());
        }
    }

    /** A future of the function's result on the source's value, computed on the executor. */
    @SuppressWarnings("unchecked")
    public static ListenableFuture transform(ListenableFuture source, com.google.common.base.Function function, Executor executor) {
        return Futures.transform(source, function, executor);
    }
}
