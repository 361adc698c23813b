/*
 * Read-only ListIterator that walks a list by index: position is the cursor between elements, next
 * reads at it and advances, previous steps back and reads, and every mutator throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/** A read-only list iterator over a list that does not change, starting at position. */
public final class ImmutableListIterator implements ListIterator {
    public final List list;
    public final int size;
    public int position;

    public ImmutableListIterator(List list, int position) {
        Checks.checkPosition(position, list.size());
        this.list = list;
        // size is read once here, so hasNext compares against the size at construction, not a
        // later one.
        this.size = list.size();
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment: at position 2 it returns element 2 and leaves position at 3.
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement: at position 3 it moves to 2 and returns element 2, the one next has just
        // returned.
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
