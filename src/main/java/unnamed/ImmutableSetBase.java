package unnamed;

import java.util.AbstractSet;

/**
 * An immutable set: every change that AbstractSet offers throws, and its iterators refuse
 * removal. Implementations say how their elements are copied out, iterated and seen as a list.
 */
public abstract class ImmutableSetBase extends AbstractSet {

    /** Copies the elements into dest from index 0 and returns how many were copied. */
    public abstract int copyIntoArray(Object[] dest);

    public abstract ReadOnlyIterator readOnlyIterator();

    /** The elements as an immutable list, in iteration order. */
    public abstract ImmutableListBase createAsList();
}
