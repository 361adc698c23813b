package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * A list that cannot change, on Guava's ImmutableList: the items of an array up to a length.
 * Equality and hash code are those of any list with the same items in the same order.
 */
public final class ImmutableItemList extends AbstractList<Object> {
    public static final ImmutableItemList EMPTY = new ImmutableItemList(ImmutableList.of());
    public static final ItemListIterator EMPTY_ITERATOR = new ItemListIterator(EMPTY, 0);

    private final ImmutableList<Object> items;

    private ImmutableItemList(ImmutableList<Object> items) {
        this.items = items;
    }

    /** The first length items of array; the array is copied, so later writes to it don't show. */
    public static ImmutableItemList fromArray(Object[] array, int length) {
        if (length == 0) {
            return EMPTY;
        }
        return new ImmutableItemList(ImmutableList.copyOf(Arrays.copyOf(array, length)));
    }

    @Override
    public Object get(int index) {
        return this.items.get(index);
    }

    @Override
    public int size() {
        return this.items.size();
    }
}
