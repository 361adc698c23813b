package unnamed;

import java.util.concurrent.Callable;

/** Asks a provider for its instance when called, so the lookup can run on an executor. */
public final class ProviderCallable implements Callable<Object> {
    public final InstanceProvider provider;
    public final int kind;

    public ProviderCallable(InstanceProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return provider.get();
    }
}
