package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The shared immutable empty list.
 */
public final class EmptyLists {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyLists() {
    }

    /** The same empty list, under the name some callers use. */
    public static final List EMPTY = INSTANCE;
}
