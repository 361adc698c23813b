package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** What processed entries are gathered into. */
public final class EntryContext {
    public final Map<Object, Object> results = new LinkedHashMap<>();
}
