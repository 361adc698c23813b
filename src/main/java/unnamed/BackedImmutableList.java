package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * An immutable list that reads a window of a backing array, from getBeginIndexInclusive up to
 * getEndIndexInclusive; its sublists are windows of the same array.
 */
public abstract class BackedImmutableList extends AbstractList implements RandomAccess {
    public final int kind;

    public BackedImmutableList(int kind) {
        this.kind = kind;
    }

    public abstract Object[] getBackingArray();

    public abstract int getBeginIndexInclusive();

    public abstract int getEndIndexInclusive();

    @Override
    public abstract BackedImmutableList subList(int fromIndex, int toIndex);
}
