package unnamed;

import java.util.Iterator;

/**
 * A read-only iterator: remove always throws. kind tells which family of iterators a subclass
 * belongs to.
 */
public abstract class BaseIterator implements Iterator {
    public final int kind;

    public BaseIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("remove");
    }
}
