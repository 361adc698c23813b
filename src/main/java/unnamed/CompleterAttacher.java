package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Attaches a completer that the started work settles (see CallbackToFutureAdapter.Resolver; the
 * returned object is a label naming the work, for debugging), and hands out the delegate it works
 * for.
 */
public interface CompleterAttacher extends CallbackToFutureAdapter.Resolver<Object> {
    ViewState getDelegate();
}
