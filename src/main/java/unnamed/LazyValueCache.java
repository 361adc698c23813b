package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/** A value computed once, on first read, under the storage manager's lock. */
public final class LazyValueCache {
    public final NotNullLazyValue value;

    public LazyValueCache(StorageManager storageManager, Function0 computable) {
        this.value = storageManager.createLazyValue(computable);
    }
}
