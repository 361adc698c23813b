package unnamed;

import java.util.Collection;

/**
 * Collection queries.
 */
public final class yj1 {
    private yj1() {
    }

    /** Whether the collection holds an element equal to the value; null matches null. */
    public static boolean C(Collection collection, Object value) {
        return collection.contains(value);
    }
}
