package unnamed;

import com.google.common.base.Supplier;

/**
 * Marks a {@link MemoizingSupplier} whose value has been computed. It stands in place of the
 * delegate and is never asked for a value, so asking is a state error.
 */
public final class FinishedSupplier implements Supplier {
    @Override
    public final Object get() {
        throw new IllegalStateException("The memoized value was already computed");
    }
}
