/*
 * Presents the first size slots of an array as a read-only list, sharing the array rather than
 * copying it. get reads a slot only after its index is checked. The backing-array accessors expose
 * the array with the range 0 to size, so callers can copy from it directly.
 */
package unnamed;

/** An ImmutableList over the first size slots of an array, which it does not copy. */
public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(ImmutableCollectionBase.EMPTY_ARRAY, 0);

    public final Object[] array;
    public final int size;

    public RegularImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        // The bound is size, not array.length, since the array may be longer than the list.
        Checks.checkElementIndex(index, size);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public int copyIntoArray(Object[] target) {
        // target needs room for at least size elements; the count copied is returned.
        System.arraycopy(array, 0, target, 0, size);
        return size;
    }

    @Override
    public Object[] getBackingArray() {
        return array;
    }

    @Override
    public int getStartIndex() {
        return 0;
    }

    @Override
    public int getEndIndex() {
        return size;
    }
}
