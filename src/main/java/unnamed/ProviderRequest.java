package unnamed;

/**
 * A web view provider request: once its loader is connected, the provider's future is settled
 * with the connected loader, under the holder's lock. A request settles its future once.
 */
public final class ProviderRequest {
    public final ResultHolder holder;
    public final ProviderConfig config;
    public final ProviderFuture future;
    /** Whether the request has been answered. */
    public boolean answered;
    public final int kind;

    public ProviderRequest(ResultHolder holder, ProviderConfig config, ProviderFuture future, boolean answered, int kind) {
        this.holder = holder;
        this.config = config;
        this.future = future;
        this.answered = answered;
        this.kind = kind;
    }

    public void onConnected(LoaderTask loader) {
        synchronized (this.holder.lock) {
            if (this.answered) {
                return;
            }
            this.answered = true;
            this.future.set(loader);
        }
    }
}
