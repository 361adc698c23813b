package unnamed;

import java.util.Collections;
import java.util.Set;

/** The shared empty, immutable set. */
public final class EmptySet {
    public static final Set INSTANCE = Collections.emptySet();

    private EmptySet() {
    }
}
