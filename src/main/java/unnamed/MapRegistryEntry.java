package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The registry of one key's saved values: it starts from the values restored for the key and
 * saves what it holds. canBeSaved tells which values it can keep.
 */
public final class MapRegistryEntry implements SaveableHolder {
    public final Map restored;
    public final Function1 canBeSaved;

    public MapRegistryEntry(Map restored, Function1 canBeSaved) {
        this.restored = restored != null ? new LinkedHashMap(restored) : new LinkedHashMap();
        this.canBeSaved = canBeSaved;
    }

    @Override
    public boolean isSaveable(Object value) {
        return ((Boolean) canBeSaved.invoke(value)).booleanValue();
    }

    /** A copy of the values it holds, to be saved for its key; empty when it holds none. */
    public Map performSave() {
        return new LinkedHashMap(restored);
    }
}
