/*
 * Pairs a key with a value as a map entry ordered by key alone.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * One entry of a {@link SmallSortedMap}'s array part. Its map replaces the value in place;
 * through the Map.Entry view the entry is read-only.
 */
public final class MapEntryPair<K extends Comparable<K>, V> implements Map.Entry<K, V>, Comparable<MapEntryPair<K, V>> {
    public final K key;
    public V value;

    public MapEntryPair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    /**
     * Always throws, so holders of the Map.Entry view cannot change it; only the value field
     * changes.
     */
    @Override
    public V setValue(V newValue) {
        throw new UnsupportedOperationException("Entries change through their map");
    }

    /**
     * Equal keys compare as 0 even when the values differ.
     */
    @Override
    public int compareTo(MapEntryPair<K, V> other) {
        return key.compareTo(other.key);
    }

    /**
     * Matches any Map.Entry with equal key and value, such as a HashMap's entries; hashCode xors
     * both hashes to agree with that.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) other;
        return Objects.equals(key, entry.getKey()) && Objects.equals(value, entry.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key) ^ Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
