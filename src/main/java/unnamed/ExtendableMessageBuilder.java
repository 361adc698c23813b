package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Base of the builders of messages that take extensions: gathers extension values by field number.
 */
public abstract class ExtendableMessageBuilder {
    public final SortedMap<Integer, List<SerializableMessage>> extensions = new TreeMap<>();

    /**
     * Appends other's extension values after these, field by field. Written out and read back,
     * the values merge as repeated occurrences of the field do.
     */
    public final void mergeExtensionFields(AbstractMessage other) {
        for (Map.Entry<Integer, List<SerializableMessage>> entry : other.extensions.entrySet()) {
            this.extensions.computeIfAbsent(entry.getKey(), number -> new ArrayList<>()).addAll(entry.getValue());
        }
    }

    /**
     * An unmodifiable copy of the extension values gathered so far.
     */
    public final SortedMap<Integer, List<SerializableMessage>> buildExtensions() {
        TreeMap<Integer, List<SerializableMessage>> copy = new TreeMap<>();
        for (Map.Entry<Integer, List<SerializableMessage>> entry : this.extensions.entrySet()) {
            copy.put(entry.getKey(), Collections.unmodifiableList(new ArrayList<>(entry.getValue())));
        }
        return Collections.unmodifiableSortedMap(copy);
    }
}
