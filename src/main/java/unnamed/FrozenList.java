package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.ListIterator;
import java.util.RandomAccess;

/** A list that cannot be changed after it is made; it holds no nulls. */
public abstract class FrozenList extends AbstractList<Object> implements RandomAccess {
    /** The cursor over the empty list. */
    public static final ListCursor emptyCursor = new ListCursor(new Object[0], 0);

    /** A frozen list of the elements of items, in their order; the shared empty list when none. */
    public static FrozenList copyOf(Collection<?> items) {
        Object[] elements = items.toArray();
        if (elements.length == 0) {
            return ArrayFrozenList.EMPTY;
        }
        for (Object element : elements) {
            if (element == null) {
                throw new NullPointerException("A frozen list holds no nulls");
            }
        }
        return new ArrayFrozenList(elements);
    }

    /** The elements as an array, read by cursors. */
    abstract Object[] elements();

    @Override
    public ListIterator<Object> listIterator(int index) {
        if (index < 0 || index > size()) {
            throw new IndexOutOfBoundsException("Index: " + index + ", size: " + size());
        }
        return new ListCursor(elements(), index);
    }
}
