/*
 * Lazily starts one request through the client and exposes it as a future. The first
 * ensureInitialized call stores a SettableResult and attaches a ResultSetter and an
 * IndexedCallback of kind 21, both bound to that result, to the client's current value.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class LazyFutureHolder {
    public final ClientSource client;
    public ListenableFuture pendingFuture;

    public LazyFutureHolder(ClientSource client) {
        this.client = client;
    }

    // Starts the request only once and keeps its future.
    public final void ensureInitialized() {
        if (this.pendingFuture == null) {
            SettableResult settableResult = new SettableResult();
            this.pendingFuture = settableResult;
            this.client.current().addCallbacks(new ResultSetter(settableResult), new IndexedCallback(settableResult, 21));
        }
    }
}
