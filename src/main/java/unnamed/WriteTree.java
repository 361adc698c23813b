package unnamed;

/**
 * Writes under one path, as a tree whose nodes hold the value written there. A value written at a
 * node shadows everything below it.
 */
public final class WriteTree implements WorkTask {
    public static final WriteTree EMPTY = new WriteTree(ValueTree.EMPTY);

    public final ValueTree tree;

    public WriteTree(ValueTree tree) {
        this.tree = tree;
    }

    /** The writes under path, relative to it; a value written above path is cut down to path. */
    public WriteTree childTree(ValueKey path) {
        ValueTree node = this.tree;
        ValueKey rest = path;
        while (true) {
            if (node.value != null) {
                return new WriteTree(new ValueTree(((ValueState) node.value).childAt(rest)));
            }
            if (rest.isEmpty()) {
                return new WriteTree(node);
            }
            ValueTree next = node.children.get(rest.getFront().key);
            if (next == null) {
                return EMPTY;
            }
            node = next;
            rest = rest.popFront();
        }
    }

    @Override
    public String toString() {
        return "WriteTree{" + this.tree + "}";
    }
}
