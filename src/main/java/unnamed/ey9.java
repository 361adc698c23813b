package unnamed;

/** A view of one node (d, a cfb) of a tree, with its key and parent, so it can link itself in. */
public final class ey9 {
    public final String name;
    public final ey9 parent;
    public final Object d;

    public ey9(String name, ey9 parent, cfb node) {
        this.name = name;
        this.parent = parent;
        this.d = node;
    }

    /** The tree at the path below this one; missing nodes are made but not yet linked in. */
    public ey9 x(es7 path) {
        ey9 tree = this;
        for (String key : path.keys()) {
            cfb child = ((cfb) tree.d).a.get(key);
            if (child == null) {
                child = new cfb();
            }
            tree = new ey9(key, tree, child);
        }
        return tree;
    }

    /** Links this node into its parents while it has a value or children, and unlinks it otherwise. */
    public void y() {
        if (this.parent == null) {
            return;
        }
        cfb node = (cfb) this.d;
        cfb parentNode = (cfb) this.parent.d;
        boolean empty = node.b == null && node.a.isEmpty();
        boolean linked = parentNode.a.get(this.name) == node;
        if (empty && parentNode.a.containsKey(this.name)) {
            parentNode.a.remove(this.name);
            this.parent.y();
        } else if (!empty && !linked) {
            parentNode.a.put(this.name, node);
            this.parent.y();
        }
    }
}
