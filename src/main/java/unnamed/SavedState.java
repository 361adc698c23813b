package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The saved state of content shown under an owner: the values it keeps, which outlive the content
 * when they are saved and restored, and a registry of its own for the entries made in it. It is an
 * owner itself, so content inside it nests its state under it.
 */
public final class SavedState implements StateOwner, StateHost {
    /** The owner it is nested under, or null at the top. */
    public final StateOwner parent;
    private final StateRegistry registry = new StateRegistry();
    private Map values;

    public SavedState(StateOwner parent, Map restored) {
        this.parent = parent;
        this.values = restored != null ? new LinkedHashMap(restored) : null;
    }

    @Override
    public StateHost getHost() {
        return this;
    }

    @Override
    public StateRegistry getRegistry() {
        return registry;
    }

    /** The values it keeps; made empty when there are none and create is true, else null. */
    @Override
    public Object resolve(boolean create) {
        if (values == null && create) {
            values = new LinkedHashMap();
        }
        return values;
    }

    /**
     * What is saved for it: the map of its values itself (made when it has none yet), so a save
     * taken later holds the values put in it until then.
     */
    public Map save() {
        return (Map) resolve(true);
    }
}
