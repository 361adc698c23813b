package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The data of a database kept in memory as nested maps, the user writes applied to it, and the
 * paths kept synced.
 */
public final class LocalSyncTree {
    private Object root;
    private final Set<es7> keptSynced = new HashSet<>();

    /** The data at path, or null when nothing is there; writes listed in excluded are not left out here since each is applied at once. */
    public synchronized p97 p(es7 path, List excluded) {
        Object value = this.root;
        for (String key : path.keys()) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map) value).get(key);
        }
        return value == null ? null : new p97(value);
    }

    /**
     * Applies a user write of resolved at path when it is visible and returns the changed paths
     * (empty when nothing changed). raw, writeId and persist are not kept: the write is final at once.
     */
    public synchronized List o(es7 path, p97 raw, p97 resolved, long writeId, boolean visible, boolean persist) {
        List changed = new ArrayList();
        if (!visible) {
            return changed;
        }
        this.root = put(this.root, path.keys(), 0, resolved.value);
        changed.add(path);
        return changed;
    }

    /** Starts (keep true) or stops keeping the query's path synced. */
    public synchronized void c1(ud5 query, boolean keep) {
        if (keep) {
            this.keptSynced.add(query.path);
        } else {
            this.keptSynced.remove(query.path);
        }
    }

    private static Object put(Object node, String[] keys, int index, Object value) {
        if (index == keys.length) {
            return value;
        }
        LinkedHashMap copy = node instanceof Map ? new LinkedHashMap((Map) node) : new LinkedHashMap();
        Object child = put(copy.get(keys[index]), keys, index + 1, value);
        if (child == null) {
            copy.remove(keys[index]);
        } else {
            copy.put(keys[index], child);
        }
        return copy.isEmpty() ? null : copy;
    }
}
