package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A map filled once and then frozen by build. Keys and values sit at matching positions of
 * keysArray and valuesArray, in order of insertion; length counts the entries. After build every
 * change throws UnsupportedOperationException.
 */
public final class BundleMap extends AbstractMap {
    public Object[] keysArray;
    public Object[] valuesArray;
    public int length;
    private boolean readOnly;

    public BundleMap(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity must be non-negative.");
        }
        this.keysArray = new Object[capacity];
        this.valuesArray = new Object[capacity];
    }

    /** Freezes the map and gives it back. */
    public BundleMap build() {
        checkIsMutable();
        readOnly = true;
        return this;
    }

    public void checkIsMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** The position of key, or -1 when it is absent. */
    public int findKey(Object key) {
        for (int i = 0; i < length; i++) {
            if (ObjectEquality.areEqual(keysArray[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /** Removes the entry at index; the entries after it move up one place. */
    public void removeEntryAt(int index) {
        checkIsMutable();
        int moved = length - index - 1;
        System.arraycopy(keysArray, index + 1, keysArray, index, moved);
        System.arraycopy(valuesArray, index + 1, valuesArray, index, moved);
        length--;
        keysArray[length] = null;
        valuesArray[length] = null;
    }

    /** Whether every element is a Map.Entry whose key maps to an equal value here. */
    public boolean containsAllEntries(Collection entries) {
        for (Object element : entries) {
            if (!(element instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) element;
            int index = findKey(entry.getKey());
            if (index < 0 || !ObjectEquality.areEqual(valuesArray[index], entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object put(Object key, Object value) {
        checkIsMutable();
        int index = findKey(key);
        if (index >= 0) {
            Object old = valuesArray[index];
            valuesArray[index] = value;
            return old;
        }
        if (length == keysArray.length) {
            int capacity = Math.max(8, length * 2);
            keysArray = Arrays.copyOf(keysArray, capacity);
            valuesArray = Arrays.copyOf(valuesArray, capacity);
        }
        keysArray[length] = key;
        valuesArray[length] = value;
        length++;
        return null;
    }

    @Override
    public Object get(Object key) {
        int index = findKey(key);
        return index < 0 ? null : valuesArray[index];
    }

    @Override
    public boolean containsKey(Object key) {
        return findKey(key) >= 0;
    }

    @Override
    public Object remove(Object key) {
        checkIsMutable();
        int index = findKey(key);
        if (index < 0) {
            return null;
        }
        Object old = valuesArray[index];
        removeEntryAt(index);
        return old;
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public boolean isEmpty() {
        return length == 0;
    }

    @Override
    public void clear() {
        checkIsMutable();
        Arrays.fill(keysArray, 0, length, null);
        Arrays.fill(valuesArray, 0, length, null);
        length = 0;
    }

    @Override
    public Set entrySet() {
        return new MapViewCollection(this, 0);
    }

    @Override
    public Set keySet() {
        return new MapViewCollection(this, 1);
    }
}
