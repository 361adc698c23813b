package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Attaches to a future made by {@link FutureFactory} and keeps its completer, through which the
 * owner later resolves the future. kind tells the owner's futures apart in their descriptions.
 */
public final class FutureCompleter implements CallbackToFutureAdapter.Resolver<Object> {
    public final Object owner;
    public final int kind;
    public volatile CallbackToFutureAdapter.Completer<Object> completer;

    public FutureCompleter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
        return owner.getClass().getName() + " future " + kind;
    }
}
