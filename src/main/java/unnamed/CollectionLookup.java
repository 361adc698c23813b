package unnamed;

import java.util.Collection;

/**
 * Membership tests.
 */
public final class CollectionLookup {
    private CollectionLookup() {
    }

    /** Whether the collection holds an element equal to the value; null matches null. */
    public static boolean contains(Collection collection, Object value) {
        return collection.contains(value);
    }
}
