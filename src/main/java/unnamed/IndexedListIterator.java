/*
 * Holds the cursor state of a read-only list iterator: subclasses supply next() and previous(),
 * while the position checks come from index and size. Every change call throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

/**
 * A read-only list iterator over positions 0 until size; index is the position next() would
 * read. Changes through the iterator are not supported.
 */
public abstract class IndexedListIterator implements ListIterator {
    public int index;
    public int size;

    public IndexedListIterator(int index, int size) {
        this.index = index;
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return index < size;
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        // At index 0 this gives -1, the value ListIterator defines for a cursor at the start of
        // the list.
        return index - 1;
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
