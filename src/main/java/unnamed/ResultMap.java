package unnamed;

import java.util.HashMap;

/** Tagged values kept for inspection, by tag name. */
public final class ResultMap {
    public final HashMap<String, Object> values = new HashMap<>();
}
