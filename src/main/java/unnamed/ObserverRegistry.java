package unnamed;

import java.util.HashSet;

/** The observers registered process-wide; readers and writers hold the set's lock. */
public final class ObserverRegistry {
    public static final HashSet observers = new HashSet();

    private ObserverRegistry() {
    }
}
