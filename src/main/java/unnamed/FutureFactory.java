/*
 * One shared instance makes futures whose completer a FutureCompleter keeps, for its owner to
 * resolve later.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

/** Makes listenable futures that a {@link FutureCompleter} resolves. */
public final class FutureFactory {
    public static final FutureFactory INSTANCE = new FutureFactory();

    private FutureFactory() {
    }

    public ListenableFuture<Object> futureOf(FutureCompleter completer) {
        // getFuture calls attachCompleter at once, storing the completer.
        return CallbackToFutureAdapter.getFuture(completer);
    }
}
