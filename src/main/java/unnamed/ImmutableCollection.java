package unnamed;

/**
 * Base of the read-only lists: every mutator throws, contents come through copyIntoArray. A
 * collection that is a view of part of a larger one answers needsCopy, so a copy of it does not
 * keep the larger one alive.
 */
public abstract class ImmutableCollection extends ImmutableCollectionBase {

    public ImmutableCollection() {
        super(0);
    }

    /** This collection's elements as a list, in iteration order. */
    public ImmutableList asImmutableList() {
        Object[] array = toArray();
        return ImmutableList.fromArray(array, array.length);
    }

    /** True for a view of part of a larger collection. */
    public boolean needsCopy() {
        return false;
    }
}
