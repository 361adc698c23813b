package unnamed;

import java.util.List;

/** Walks a list both ways from a starting position; it cannot add, set or remove. */
public final class ItemListIterator extends ReadOnlyListIterator {
    public ItemListIterator(List<Object> list, int position) {
        super(list, position);
    }
}
