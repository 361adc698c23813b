package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/** A resolution context: the storage manager that makes the lazy values of its descriptors. */
public class ScopeContext {
    public final StorageManager valueArguments;

    public ScopeContext(StorageManager valueArguments) {
        this.valueArguments = valueArguments;
    }
}
