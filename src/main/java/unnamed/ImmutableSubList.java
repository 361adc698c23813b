/*
 * Read-only view over a window of another BackedImmutableList that shares its backing array;
 * indices are shifted by offset and bounded by length, so no elements are copied.
 */
package unnamed;

public final class ImmutableSubList extends BackedImmutableList {
    public final transient int length;
    public final transient int offset;
    public final BackedImmutableList source;

    public ImmutableSubList(BackedImmutableList source, int i, int i2) {
        super(5);
        this.source = source;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final int getEndIndexInclusive() {
        // End is the source begin plus offset plus length; for example, source begin 2, offset 3
        // and length 4 give 9.
        return this.source.getBeginIndexInclusive() + this.offset + this.length;
    }

    @Override
    public final int getBeginIndexInclusive() {
        return this.source.getBeginIndexInclusive() + this.offset;
    }

    @Override
    public final Object[] getBackingArray() {
        return this.source.getBackingArray();
    }

    @Override
    public final BackedImmutableList subList(int i, int i2) {
        // Bounds are checked against this view's length, then the sublist is taken from the source
        // with shifted bounds, so views do not stack on each other.
        IndexChecks.checkPositionRange(i, i2, this.length);
        BackedImmutableList list = this.source;
        int i3 = this.offset;
        return list.subList(i + i3, i2 + i3);
    }

    @Override
    public final Object get(int i) {
        // The index is validated against this view's length and then offset into the source.
        IndexChecks.checkElementIndex(i, this.length);
        return this.source.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
