package unnamed;

import com.facebook.common.internal.Supplier;
import com.facebook.common.internal.Suppliers;

/** Suppliers that always hand out the one value they were made with. */
public final class ConstantSupplier {
    private ConstantSupplier() {
    }

    public static <T> Supplier<T> of(T value) {
        return Suppliers.of(value);
    }
}
