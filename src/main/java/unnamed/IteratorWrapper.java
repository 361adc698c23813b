/*
 * Passes hasNext and next straight through to the wrapped iterator but throws on remove, so
 * nothing can drop elements of the underlying collection through this iterator.
 */
package unnamed;

import java.util.Iterator;

/** A read-only iterator over delegate: remove is refused. */
public final class IteratorWrapper implements Iterator<Object> {
    public final Iterator<?> delegate;

    public IteratorWrapper(Iterator<?> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
