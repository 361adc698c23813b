package unnamed;

import java.util.Iterator;

/** An iterator over an immutable collection: removing through it is refused. */
public abstract class ReadOnlyIterator implements Iterator {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
