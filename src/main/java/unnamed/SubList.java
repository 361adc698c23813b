/*
 * Maps each index of a window onto the parent list by adding offset; a sub-list of it is taken
 * straight from the parent, so views never stack.
 */
package unnamed;

/** A view of length elements of an ImmutableList from offset on. */
public final class SubList extends ImmutableList {
    public final ImmutableList parent;
    public final int offset;
    public final int length;

    public SubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        Checks.checkElementIndex(index, length);
        return parent.get(index + offset);
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public ImmutableList subList(int from, int to) {
        Checks.checkFromToIndex(from, to, length);
        // With offset 3, subList(1, 4) asks the parent for 4 to 7.
        return parent.subList(from + offset, to + offset);
    }

    @Override
    public boolean needsCopy() {
        return true;
    }
}
