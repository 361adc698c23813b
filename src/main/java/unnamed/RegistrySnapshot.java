package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A fixed copy of a primitive registry: its constructors and its wrappers, by key. */
public final class RegistrySnapshot {
    public final Map<ConstructorKey, ConstructorEntry> constructors;
    public final Map<Object, Object> wrappers;

    public RegistrySnapshot(Map<ConstructorKey, ConstructorEntry> constructors, Map<Object, Object> wrappers) {
        this.constructors = new HashMap<>(constructors);
        this.wrappers = new HashMap<>(wrappers);
    }
}
