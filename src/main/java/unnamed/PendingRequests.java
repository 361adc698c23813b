package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The keys of phone verifications that still wait for their first answer. */
public final class PendingRequests {
    public static final Set<String> active = ConcurrentHashMap.newKeySet();

    private PendingRequests() {
    }
}
