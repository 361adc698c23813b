package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * List builders.
 */
public final class ListFactory {
    private ListFactory() {
    }

    /** Immutable list of the one element. */
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
