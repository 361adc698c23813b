package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** The state keys a composition pass changed. */
public final class ChangeSet {
    public final Set<Object> keys = new LinkedHashSet<>();
}
