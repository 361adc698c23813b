package unnamed;

/**
 * Binds a provider to the handle it holds open; release() gives a wrapper that closes the handle
 * at most once (MultiTaskInvoker case 9).
 */
public final class ProviderBinding {
    public final AutoCloseable handle;

    public ProviderBinding(AutoCloseable handle) {
        this.handle = handle;
    }

    public final HandleWrapper release() {
        return (HandleWrapper) new MultiTaskInvoker(this, 9).invoke();
    }
}
