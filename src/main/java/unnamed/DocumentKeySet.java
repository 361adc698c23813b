package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * An immutable sorted set of document keys or references: insert and remove leave this set as it
 * is and answer a new one. Its iterator is read-only.
 */
public final class DocumentKeySet implements Iterable<Object> {
    private final SortedSet<Object> items;

    public DocumentKeySet() {
        this(new TreeSet<>());
    }

    private DocumentKeySet(SortedSet<Object> items) {
        this.items = Collections.unmodifiableSortedSet(items);
    }

    @Override
    public Iterator<Object> iterator() {
        return new IteratorWrapper(items.iterator());
    }

    public DocumentKeySet insert(Object item) {
        if (items.contains(item)) {
            return this;
        }
        TreeSet<Object> copy = new TreeSet<>(items);
        copy.add(item);
        return new DocumentKeySet(copy);
    }

    public DocumentKeySet remove(Object item) {
        if (!items.contains(item)) {
            return this;
        }
        TreeSet<Object> copy = new TreeSet<>(items);
        copy.remove(item);
        return new DocumentKeySet(copy);
    }
}
