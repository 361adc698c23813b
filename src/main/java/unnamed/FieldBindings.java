package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The bound fields of a class that a reflective adapter reads and writes: looked up by JSON
 * property name when reading, and in declaration order when writing.
 */
public final class FieldBindings {
    public final Map byName;
    public final List ordered;

    public FieldBindings(Map byName, List ordered) {
        this.byName = byName;
        this.ordered = ordered;
    }
}
