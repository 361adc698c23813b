package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List builders.
 */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** A new list of the items, in order. */
    public static List listOf(Object[] items) {
        return new ArrayList(Arrays.asList(items));
    }
}
