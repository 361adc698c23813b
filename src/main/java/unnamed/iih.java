/*
 * Completes a future with the client's feature status when kind is 6; any other kind throws while
 * the future is being created.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Request to the on-device generative model client {@code a}; kind 6 checks the feature status. */
public final class iih implements CallbackToFutureAdapter.Resolver {
    public final jld a;
    public final int b;

    public iih(jld client, int kind) {
        this.a = client;
        this.b = kind;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (b) {
            case 6:
                // A failure in either call fails the future instead of escaping, and the returned
                // string only labels it.
                try {
                    completer.set(Integer.valueOf(a.a().a()));
                } catch (Throwable t) {
                    completer.setException(t);
                }
                return "checkStatus";
            default:
                throw new IllegalArgumentException("unknown request kind " + b);
        }
    }
}
