package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Walks the keys of a {@link MapKeySetView} over the entries of its map; remove drops the current
 * key with all its values and takes them off the multimap's total.
 */
public final class IteratorWrapper2 implements Iterator {
    public final MapKeySetView view;
    public final Iterator entries;
    public final int kind;
    public Map.Entry current;

    public IteratorWrapper2(MapKeySetView view, Iterator entries, int kind) {
        this.view = view;
        this.entries = entries;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = (Map.Entry) this.entries.next();
        this.current = entry;
        return entry.getKey();
    }

    @Override
    public void remove() {
        if (this.current == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        Collection values = (Collection) this.current.getValue();
        this.entries.remove();
        this.view.c.totalSize -= values.size();
        values.clear();
        this.current = null;
    }
}
