/*
 * Moves a cursor that sits between elements of a list: next reads at the cursor and then advances
 * it, previous first steps back and then reads, so next followed by previous returns the same
 * element. Every method that would change the list throws UnsupportedOperationException.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/** Walks a list in both directions; it cannot change the list. */
public class ReadOnlyListIterator implements ListIterator {
    public final List list;
    public int position;

    /**
     * The starting cursor is not checked; 0 begins at the first element and list.size() at the
     * end.
     */
    public ReadOnlyListIterator(List list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return this.position < this.list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.list.get(this.position++);
    }

    @Override
    public boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return this.list.get(--this.position);
    }

    @Override
    public int nextIndex() {
        return this.position;
    }

    @Override
    public int previousIndex() {
        // Gives -1 when the cursor is at the start of the list.
        return this.position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
