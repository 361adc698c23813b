package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The items a list has bound, by adapter position. */
public final class ItemCache {
    public final Map<Integer, ItemModel> items = new HashMap<>();
}
