package unnamed;

import java.util.AbstractMap;

/**
 * The entries of an EntrySetView as a list: entry i is the key at 2i of the set's array with the
 * value after it.
 */
public final class unj extends uhj {
    private final EntrySetView entries;

    public unj(EntrySetView entries) {
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= entries.size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + entries.size);
        }
        return new AbstractMap.SimpleImmutableEntry<>(entries.array[2 * index], entries.array[2 * index + 1]);
    }

    @Override
    public int size() {
        return entries.size;
    }
}
