/*
 * Shows a wrapped ImmutableSequence in reverse order by mapping each index i to size-1-i in the
 * original, so size and contains pass straight through. Bounds are checked against this view's
 * size before mapping. reverse returns the wrapped sequence, so reversing twice gives back the
 * original object.
 */
package unnamed;

public final class ReversedList extends ImmutableSequence {
    public transient final ImmutableSequence original;

    @Override
    public final ImmutableSequence reverse() {
        return this.original;
    }

    @Override
    public final ImmutableSequence subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionRange(fromIndex, toIndex, this.size());
        ImmutableSequence source = this.original;
        // The reversed range [from, to) covers original [size-to, size-from). For example, size 5,
        // from 1, to 3 takes original 2 to 4, and reversing it gives this view's order.
        return source.subList(source.size() - toIndex, this.original.size() - fromIndex).reverse();
    }

    @Override
    public final boolean contains(Object element) {
        return this.original.contains(element);
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.size());
        ImmutableSequence source = this.original;
        // With size 5, index 0 reads original element 4 and index 4 reads element 0.
        return source.get(source.size() - 1 - index);
    }

    @Override
    public final int indexOf(Object element) {
        ImmutableSequence source = this.original;
        // The first match in reversed order is the original's last match, so lastIndexOf is mapped
        // back here, and -1 stays -1.
        int found = source.lastIndexOf(element);
        return found >= 0 ? this.original.size() - 1 - found : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        ImmutableSequence source = this.original;
        int found = source.indexOf(element);
        return found >= 0 ? this.original.size() - 1 - found : -1;
    }

    @Override
    public final int size() {
        return this.original.size();
    }

    public ReversedList(ImmutableSequence original) {
        super(3);
        this.original = original;
    }
}
