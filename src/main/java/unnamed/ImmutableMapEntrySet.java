/*
 * Read-only entry-set view over a BackingMap whose entries sit in an array with an explicit size.
 * Iteration and copying share one EntryListView, built on first use and kept in the inherited
 * cachedList field. Membership is answered by looking the key up in the map rather than by
 * scanning the array.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet extends CachedListSet {
    public final transient BackingMap map;
    public final transient Object[] entries;
    public final transient int size;

    public ImmutableMapEntrySet(BackingMap backingMap, Object[] entries, int size) {
        super(4);
        this.map = backingMap;
        this.entries = entries;
        this.size = size;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        ListView listView = this.cachedList;
        // The view is created on demand and cached, so later calls to copyInto and iterator reuse
        // the same object.
        if (listView == null) {
            listView = new EntryListView(this);
            this.cachedList = listView;
        }
        return listView.copyInto(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // An entry matches only when its value is non-null and equals the map's value for that
        // key; a null value always answers false.
        if (value == null || !value.equals(this.map.get(key))) {
            return false;
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        ListView listView = this.cachedList;
        if (listView == null) {
            listView = new EntryListView(this);
            this.cachedList = listView;
        }
        return (ReadOnlyListIterator) listView.listIterator();
    }

    @Override
    public final int size() {
        // The size comes from the constructor, not from the array's length.
        return this.size;
    }
}
