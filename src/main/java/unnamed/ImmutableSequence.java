package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * An immutable random-access list: every change that AbstractList offers throws, and a view of a
 * part or of the reversed order is again an ImmutableSequence. kind tells the implementations
 * apart.
 */
public abstract class ImmutableSequence extends AbstractList implements RandomAccess {
    public final int kind;

    public ImmutableSequence(int kind) {
        this.kind = kind;
    }

    /** The elements in reverse order, as a view that reads through to this list. */
    public ImmutableSequence reverse() {
        return size() <= 1 ? this : new ReversedList(this);
    }

    @Override
    public abstract ImmutableSequence subList(int fromIndex, int toIndex);
}
