/*
 * Walks a list by index with a cursor that sits between elements: next reads at the cursor and
 * then advances it, previous steps back and then reads, so next followed by previous returns the
 * same element.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A read-only list iterator over a list's indexes, starting at the given position; remove, set and
 * add throw UnsupportedOperationException.
 */
public class cr0 implements ListIterator<Object> {
    private final List<?> list;
    private int position;

    public cr0(List<?> list, int position) {
        // The position may equal the size, which puts the cursor after the last element; with size
        // 3, positions 0 to 3 pass and 4 throws.
        if (position < 0 || position > list.size()) {
            throw new IndexOutOfBoundsException("position " + position + ", size " + list.size());
        }
        this.list = list;
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        // The list's current size is read on every call, so elements added or removed after
        // construction move where iteration ends.
        return position < list.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at 0.
        return position - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
