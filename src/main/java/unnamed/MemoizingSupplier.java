package unnamed;

import com.google.common.base.Supplier;

import java.util.Objects;

/**
 * A thread-safe supplier that caches the value returned by a delegate on the first call to
 * {@link #get}.
 */
public final class MemoizingSupplier implements Supplier {
    // Replaces the delegate once the value has been computed.
    public static final Supplier finishedMarker = new FinishedSupplier();
    public Object value;
    public final Object lock = new Object();
    public volatile Supplier delegate;

    public MemoizingSupplier(Supplier delegate) {
        this.delegate = Objects.requireNonNull(delegate);
    }

    @Override
    public final Object get() {
        Supplier delegate = this.delegate;
        if (delegate != finishedMarker) {
            synchronized (lock) {
                if (this.delegate != finishedMarker) {
                    Object computed = value = this.delegate.get();
                    this.delegate = finishedMarker;
                    return computed;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        Supplier delegate = this.delegate;
        Object shown = delegate == finishedMarker ? "<supplier that returned " + value + ">" : delegate;
        return "Suppliers.memoize(" + shown + ")";
    }
}
