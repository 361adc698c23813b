package unnamed;

/** An immutable tree that keeps one value (or none) at each path, with its child trees by key. */
public final class PathTree {
    public static final PathTree EMPTY = new PathTree(null, ChildTrees.EMPTY);

    public final Object value;
    public final ChildTrees children;

    public PathTree(Object value, ChildTrees children) {
        this.value = value;
        this.children = children;
    }

    public boolean isEmpty() {
        return this.value == null && this.children.isEmpty();
    }

    /** The child tree at key; the empty tree when there is none. */
    public PathTree child(OperatorContext key) {
        PathTree child = this.children.get(key);
        return child == null ? EMPTY : child;
    }

    /** The value kept at path, null when none is. */
    public Object valueAt(TreePath path) {
        return path.isEmpty() ? this.value : child(path.front()).valueAt(path.popFront());
    }

    /** This tree with the value at path replaced; null removes it. */
    public PathTree set(TreePath path, Object newValue) {
        if (path.isEmpty()) {
            return new PathTree(newValue, this.children);
        }
        OperatorContext front = path.front();
        return new PathTree(this.value, this.children.with(front, child(front).set(path.popFront(), newValue)));
    }
}
