package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * An immutable list whose elements sit in a run of a backing array, from internalArrayStart up to
 * internalArrayEnd.
 */
public abstract class BaseImmutableList extends AbstractList implements RandomAccess {
    public final int kind;

    public BaseImmutableList(int kind) {
        this.kind = kind;
    }

    /** Copies the elements into dest from index 0 and returns how many were copied. */
    public abstract int copyIntoArray(Object[] dest);

    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();
}
