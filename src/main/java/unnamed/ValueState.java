package unnamed;

import java.util.Map;
import java.util.TreeMap;

/**
 * An immutable node of the value tree: a leaf holding one value, or a node holding named children
 * in key order. Empty nodes are never kept as children.
 */
public final class ValueState {
    public static final ValueState EMPTY = new ValueState(null, new TreeMap<>());

    /** The leaf's value; null for a node with children. */
    public final Object value;
    public final TreeMap<String, ValueState> children;

    public ValueState(Object value) {
        this(value, new TreeMap<>());
    }

    private ValueState(Object value, TreeMap<String, ValueState> children) {
        this.value = value;
        this.children = children;
    }

    public boolean isLeaf() {
        return this.value != null;
    }

    public boolean isEmpty() {
        return this.value == null && this.children.isEmpty();
    }

    /** The named child; empty when there is none or this is a leaf. */
    public ValueState child(OperatorContext key) {
        ValueState child = this.children.get(key.key);
        return child == null ? EMPTY : child;
    }

    /** The node at the path below this one. */
    public ValueState childAt(ValueKey path) {
        return path.isEmpty() ? this : child(path.getFront()).childAt(path.popFront());
    }

    /** This tree with the node at path replaced; a leaf on the way becomes a node with children. */
    public ValueState withValue(ValueKey path, ValueState node) {
        if (path.isEmpty()) {
            return node;
        }
        OperatorContext front = path.getFront();
        ValueState newChild = child(front).withValue(path.popFront(), node);
        TreeMap<String, ValueState> copy = isLeaf() ? new TreeMap<>() : new TreeMap<>(this.children);
        if (newChild.isEmpty()) {
            copy.remove(front.key);
        } else {
            copy.put(front.key, newChild);
        }
        return new ValueState(null, copy);
    }

    /** Hands each child to the visitor, in key order. */
    public void forEachChild(MapOperator visitor) {
        for (Map.Entry<String, ValueState> entry : this.children.entrySet()) {
            visitor.apply(new OperatorContext(entry.getKey()), entry.getValue());
        }
    }

    @Override
    public String toString() {
        return isLeaf() ? String.valueOf(this.value) : this.children.toString();
    }
}
