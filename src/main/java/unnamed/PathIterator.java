/*
 * Yields path.pieces from index start up to, but not including, end, one per call; offset is the
 * cursor, so a range where start equals end yields nothing.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the child keys of a {@link ValueKey} from the root down. */
public final class PathIterator implements Iterator {
    public final ValueKey path;
    public int offset;

    public PathIterator(ValueKey path) {
        this.path = path;
        this.offset = path.start;
    }

    @Override
    public boolean hasNext() {
        return this.offset < this.path.end;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException("No more elements.");
        }
        return this.path.pieces[this.offset++];
    }
}
