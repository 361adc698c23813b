/*
 * Key-set view over a multimap's backing map from each key to its value collection. Reads go to
 * the map or its key set. Removal empties the removed key's collection and subtracts its size from
 * the multimap's totalSize, so that count stays in step with the values that remain.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MapKeySetView extends AbstractMultiMapView {
    public final Map b;
    public final Multimap c;

    public MapKeySetView(Multimap multimap, Map map) {
        super(3);
        this.c = multimap;
        // getClass() throws NullPointerException for a null map, so a null map fails at
        // construction rather than on first use.
        map.getClass();
        this.b = map;
    }

    public final boolean contains(Object obj) {
        return this.b.containsKey(obj);
    }

    public final boolean containsAll(Collection collection) {
        return this.b.keySet().containsAll(collection);
    }

    public final boolean equals(Object obj) {
        // Equality and hashing follow the map's key set, so this view equals any Set holding the
        // same keys.
        return this == obj || this.b.keySet().equals(obj);
    }

    public final int hashCode() {
        return this.b.keySet().hashCode();
    }

    public final boolean isEmpty() {
        return this.b.isEmpty();
    }

    public final Iterator iterator() {
        Iterator it = this.b.entrySet().iterator();
        return new IteratorWrapper2(this, it, 8);
    }

    public final int size() {
        return this.b.size();
    }

    public final void clear() {
        // clear takes out the entries one at a time through the view's own iterator instead of
        // clearing the map directly.
        IteratorWrapper2 iteratorWrapper2 = (IteratorWrapper2) iterator();
        while (iteratorWrapper2.hasNext()) {
            iteratorWrapper2.next();
            iteratorWrapper2.remove();
        }
    }

    public final boolean remove(Object obj) {
        // Returns true only when the key was present with a non-empty collection. A key holding 3
        // values lowers totalSize by 3, while a key mapped to an empty collection is still removed
        // but returns false.
        Collection collection = (Collection) this.b.remove(obj);
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            this.c.totalSize -= size;
            if (size > 0) {
                return true;
            }
            return false;
        }
        return false;
    }
}
