package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracking state of one item: reads recorded but not yet processed, the scopes that read each
 * value (one TrackedScope or a MutableScatterSet of them per value), and the scopes invalidated by
 * changed values.
 */
public final class TrackedItem {
    public final List<ItemRef> pending = new ArrayList<>();
    public final MutableScatterMap<Object, Object> scopeMap = new MutableScatterMap<>();
    public final MutableScatterSet<TrackedScope> invalidated = new MutableScatterSet<>();
}
