/*
 * Each constructor copies the children it is given, so a node never changes once built and always
 * iterates its children in key order.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/** An immutable tree with an optional value at each node, children by key. */
public final class ValueTree {
    public static final ValueTree EMPTY = new ValueTree(null, Collections.emptyMap());

    public final Object value;
    public final Map<String, ValueTree> children;

    public ValueTree(Object value) {
        this(value, Collections.emptyMap());
    }

    public ValueTree(Object value, Map<String, ValueTree> children) {
        this.value = value;
        // The TreeMap copy sorts children by key and detaches them from the caller's map, so later
        // changes there never reach this node.
        this.children = Collections.unmodifiableMap(new TreeMap<>(children));
    }

    /**
     * Empty only with neither value nor children, as EMPTY is.
     */
    public boolean isEmpty() {
        return this.value == null && this.children.isEmpty();
    }

    @Override
    public String toString() {
        return "ValueTree { value=" + this.value + ", children=" + this.children + " }";
    }
}
