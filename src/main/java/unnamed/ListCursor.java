package unnamed;

import java.util.Arrays;

/** A read-only list iterator over an array of elements, from a start position. */
public final class ListCursor extends ReadOnlyListIterator {
    public ListCursor(Object[] elements, int position) {
        super(Arrays.asList(elements), position);
    }
}
