package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * An immutable list whose elements sit in a backing array, internalLength of them from
 * internalOffset on.
 */
public abstract class ImmutableListBase extends AbstractList implements RandomAccess {
    public final int kind;

    public ImmutableListBase(int kind) {
        this.kind = kind;
    }

    /** Copies the elements into target from index 0 and returns how many were copied. */
    public abstract int copyInto(Object[] target);

    public abstract Object[] internalArray();

    public abstract int internalOffset();

    public abstract int internalLength();
}
