/*
 * Iterates a BundleMap by position, reading its arrays directly: kind 0 yields EntryRef views tied
 * to an index, other kinds yield keys. lastIndex remembers what next returned, so remove can
 * delete that entry and step back, and only one remove is allowed per next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks a BundleMap in insertion order: kind 0 gives its entries (setValue writes through), any
 * other kind its keys. remove drops the last returned entry from the map.
 */
public final class BundleMapIterator implements Iterator {
    public final BundleMap map;
    public final int kind;
    private int index;
    private int lastIndex = -1;

    public BundleMapIterator(BundleMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        // Reads the live length, so a new key put into the map while iterating is appended and
        // visited too.
        return index < map.length;
    }

    @Override
    public Object next() {
        if (index >= map.length) {
            throw new NoSuchElementException();
        }
        lastIndex = index++;
        return kind == 0 ? new EntryRef(map, lastIndex) : map.keysArray[lastIndex];
    }

    @Override
    public void remove() {
        if (lastIndex < 0) {
            throw new IllegalStateException("Call next() before removing an element.");
        }
        map.checkIsMutable();
        map.removeEntryAt(lastIndex);
        // Removal shifts later entries down one place, so the next unvisited entry now sits at
        // lastIndex; setting index there keeps it from being skipped. Example: after returning
        // entry 2 and removing it, old entry 3 becomes 2 and comes next.
        index = lastIndex;
        lastIndex = -1;
    }

    /** One entry of the map, read and written at its position. */
    public static final class EntryRef implements Map.Entry {
        private final BundleMap map;
        private final int index;

        EntryRef(BundleMap map, int index) {
            this.map = map;
            // The entry keeps a position, not a copy, so once a removal shifts the arrays it reads
            // whatever entry now sits there.
            this.index = index;
        }

        @Override
        public Object getKey() {
            return map.keysArray[index];
        }

        @Override
        public Object getValue() {
            return map.valuesArray[index];
        }

        @Override
        public Object setValue(Object value) {
            // Writes into the map's value array, so a frozen map rejects it.
            map.checkIsMutable();
            Object old = map.valuesArray[index];
            map.valuesArray[index] = value;
            return old;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Map.Entry
                    && ObjectEquality.areEqual(getKey(), ((Map.Entry) other).getKey())
                    && ObjectEquality.areEqual(getValue(), ((Map.Entry) other).getValue());
        }

        @Override
        public int hashCode() {
            Object key = getKey();
            Object value = getValue();
            // Key hash XOR value hash, 0 for null, the Map.Entry formula, so these entries hash
            // like other maps' entries.
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }

        @Override
        public String toString() {
            return getKey() + "=" + getValue();
        }
    }
}
