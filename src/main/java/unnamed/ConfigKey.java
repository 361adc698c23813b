package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A value made on first use: the first getValue() runs the initializer, under a lock, and every
 * later call returns what it made. Kotlin's synchronized lazy does the work.
 */
public final class ConfigKey implements Lazy {
    private final Lazy delegate;

    public ConfigKey(Function0 initializer) {
        this.delegate = LazyKt.lazy(initializer);
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final boolean isInitialized() {
        return this.delegate.isInitialized();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
