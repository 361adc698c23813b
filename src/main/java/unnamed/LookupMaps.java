package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Two tables of entries keyed by {@link LookupKey}: the primary table and a secondary one looked
 * up the same way.
 */
public final class LookupMaps {
    public final Map<LookupKey, Object> primaryMap = new HashMap<>();
    public final Map<LookupKey, Object> secondaryMap = new HashMap<>();
}
