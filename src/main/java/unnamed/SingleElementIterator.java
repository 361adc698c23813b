/*
 * Yields its one element on the first call to next and then sets done, so any later call to next
 * throws.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Iterates over exactly one element. */
public final class SingleElementIterator extends ReadOnlyIterator {
    public final Object element;
    public boolean done;

    public SingleElementIterator(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !this.done;
    }

    @Override
    public Object next() {
        if (this.done) {
            throw new NoSuchElementException();
        }
        // done is never reset, so the iterator cannot start over.
        this.done = true;
        return this.element;
    }
}
