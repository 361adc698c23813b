/*
 * Keeps up to sixteen entries in a list sorted by key and sends larger keys to a TreeMap, so small
 * maps are served by binary search and the tree holds the rest. put keeps every list key below
 * every overflow key, because a key goes to the tree only when it exceeds all sixteen list keys,
 * and an evicted list entry is larger than the key that replaced it. entrySet walks the list first
 * and then the tree, giving ascending key order.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeMap;

/**
 * A map sorted by key that keeps its first {@link #ARRAY_SIZE} entries in a sorted array, for
 * reads without map lookups, and the entries with larger keys in an overflow tree map (with a
 * descending view of it). Once {@link #immutable} is set, puts are refused; the owner then swaps
 * the overflow maps for read-only views.
 */
public final class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    public static final int ARRAY_SIZE = 16;

    private final List<MapEntryPair<K, V>> arrayEntries = new ArrayList<>(ARRAY_SIZE);
    public int arrayEntryCount;
    public Map<K, V> overflowEntries;
    public Map<K, V> reverseOverflowEntries;
    public boolean immutable;

    public SmallSortedMap() {
        TreeMap<K, V> overflow = new TreeMap<>();
        this.overflowEntries = overflow;
        this.reverseOverflowEntries = overflow.descendingMap();
    }

    public MapEntryPair<K, V> getArrayEntry(int index) {
        return arrayEntries.get(index);
    }

    public Set<Map.Entry<K, V>> overflowEntrySet() {
        return overflowEntries.isEmpty() ? Collections.<Map.Entry<K, V>>emptySet() : overflowEntries.entrySet();
    }

    @Override
    public V put(K key, V value) {
        if (immutable) {
            throw new UnsupportedOperationException("The map is immutable");
        }
        // The search uses a probe pair with a null value; a hit reuses the existing entry,
        // replacing its value and returning the old one.
        int index = Collections.binarySearch(arrayEntries, new MapEntryPair<K, V>(key, null));
        if (index >= 0) {
            MapEntryPair<K, V> entry = arrayEntries.get(index);
            V old = entry.value;
            entry.value = value;
            return old;
        }
        // A miss returns -(insertion point) - 1, so -3 means inserting at 2. An insertion point of
        // 16 means the list is full and the key is larger than all of its keys, so the key goes to
        // the overflow map.
        int insertAt = -(index + 1);
        if (insertAt >= ARRAY_SIZE) {
            return overflowEntries.put(key, value);
        }
        if (arrayEntries.size() == ARRAY_SIZE) {
            // The largest array entry moves to the overflow map to make room.
            MapEntryPair<K, V> last = arrayEntries.remove(ARRAY_SIZE - 1);
            overflowEntries.put(last.key, last.value);
        }
        arrayEntries.add(insertAt, new MapEntryPair<>(key, value));
        // entrySet's iterator and size read this count instead of the list size, so it must be
        // refreshed after each change to the list.
        arrayEntryCount = arrayEntries.size();
        return null;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                return new Iterator<Map.Entry<K, V>>() {
                    private int arrayIndex;
                    private Iterator<Map.Entry<K, V>> overflow;

                    @Override
                    public boolean hasNext() {
                        // The overflow iterator is created on first need, so a walk that stays
                        // within the list entries never touches the tree map.
                        return arrayIndex < arrayEntryCount || overflowIterator().hasNext();
                    }

                    @Override
                    public Map.Entry<K, V> next() {
                        if (arrayIndex < arrayEntryCount) {
                            // List entries come out first, in key order, before any overflow
                            // entry.
                            return arrayEntries.get(arrayIndex++);
                        }
                        if (!overflowIterator().hasNext()) {
                            throw new NoSuchElementException();
                        }
                        return overflowIterator().next();
                    }

                    private Iterator<Map.Entry<K, V>> overflowIterator() {
                        if (overflow == null) {
                            overflow = overflowEntries.entrySet().iterator();
                        }
                        return overflow;
                    }
                };
            }

            @Override
            public int size() {
                // The size adds the two parts: 16 list entries and 3 overflow entries give 19.
                return arrayEntryCount + overflowEntries.size();
            }
        };
    }
}
