package unnamed;

import java.util.Map;

/**
 * A registry of saved values: entries register a supplier under a key, getValue hands back what
 * was restored under a key, getAll collects the current values.
 */
public interface StoreView {
    StoreEntry getEntry(String key, ClockSupplier valueSupplier);

    boolean containsValue(Object value);

    Map getAll();

    Object getValue(String key);
}
