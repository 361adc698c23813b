package unnamed;

import java.util.LinkedHashSet;

/** The values of items, each once, in the order they were added. */
public final class ItemSet extends LinkedHashSet<Object> {
    public ItemSet(int capacity) {
        super(capacity);
    }
}
