package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A future chain: the completer its result is handed to, set once when the chain is attached. */
public final class FutureChainState {
    public CallbackToFutureAdapter.Completer resolver;
}
