package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/** The child trees of a path tree by key, in key order; never changed once made. */
public final class ChildTrees implements Iterable<Map.Entry<OperatorContext, PathTree>> {
    public static final ChildTrees EMPTY = new ChildTrees(new TreeMap<>(Comparator.comparing((OperatorContext key) -> key.key)));

    private final TreeMap<OperatorContext, PathTree> children;

    private ChildTrees(TreeMap<OperatorContext, PathTree> children) {
        this.children = children;
    }

    public PathTree get(OperatorContext key) {
        return this.children.get(key);
    }

    public boolean isEmpty() {
        return this.children.isEmpty();
    }

    /** These children with the one at key replaced; an empty tree is left out. */
    public ChildTrees with(OperatorContext key, PathTree child) {
        TreeMap<OperatorContext, PathTree> copy = new TreeMap<>(this.children);
        if (child.isEmpty()) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return new ChildTrees(copy);
    }

    public void forEachChild(ChildVisitor visitor) {
        for (Map.Entry<OperatorContext, PathTree> entry : this.children.entrySet()) {
            visitor.visit(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Iterator<Map.Entry<OperatorContext, PathTree>> iterator() {
        return this.children.entrySet().iterator();
    }
}
