package unnamed;

import java.util.AbstractMap;

/**
 * The entries of an {@link ImmutableMapEntrySet} as a list: entry i pairs the key at 2i with the
 * value at 2i + 1 of its array.
 */
public final class EntryListView extends ListView {
    public final ImmutableMapEntrySet set;

    public EntryListView(ImmutableMapEntrySet set) {
        this.set = set;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, this.set.size);
        Object[] entries = this.set.entries;
        return new AbstractMap.SimpleImmutableEntry(entries[index * 2], entries[index * 2 + 1]);
    }

    @Override
    public int size() {
        return this.set.size;
    }
}
