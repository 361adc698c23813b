/*
 * Bundles a lock object with an insertion-ordered map and an insertion-ordered key set. The class
 * does no locking itself, so code that shares these collections must synchronize on lock.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class LockedCache {

    public final Object lock;
    public final LinkedHashMap cache;
    public final LinkedHashSet pendingKeys;

    public LockedCache() {
        this.lock = new Object();
        this.cache = new LinkedHashMap();
        this.pendingKeys = new LinkedHashSet();
    }
}
