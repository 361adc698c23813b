package unnamed;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** A provider that asks the provider it wraps once, on first use, and answers that instance after. */
public final class ScopedSupplier implements Provider {
    private final Provider scoped;

    public ScopedSupplier(Provider provider) {
        this.scoped = DoubleCheck.provider(provider);
    }

    @Override
    public Object get() {
        return scoped.get();
    }
}
