/*
 * Represents a merge, operation code 2, of a tree of child writes at a path, and narrows that
 * merge to one child key while descending.
 */
package unnamed;

public final class MergeNode extends Operation {
    public final WriteTree children;

    public MergeNode(final OperationSource source, final ValueKey path, final WriteTree children) {
        super(2, source, path);
        this.children = children;
    }

    @Override
    public final Operation operationForChild(final OperatorContext childKey) {
        final OperationSource source = (OperationSource) this.source;
        final ValueKey path = (ValueKey) this.path;
        // At an empty path the merge applies here, so the child's subtree is taken out; a value at
        // its root becomes an overwrite, otherwise a narrower merge.
        if (path.isEmpty()) {
            final WriteTree childTree = this.children.childTree(new ValueKey(childKey));
            final ValueTree tree = childTree.tree;
            if (!tree.isEmpty()) {
                if (tree.value != null) {
                    return new OverwriteNode(source, ValueKey.EMPTY, (ValueState) tree.value);
                }
                return new MergeNode(source, ValueKey.EMPTY, childTree);
            }
        }
        else if (path.getFront().equals(childKey)) {
            return new MergeNode(source, path.popFront(), this.children);
        }
        // Null means this child is untouched, which includes an empty child subtree.
        return null;
    }

    @Override
    public final String toString() {
        return "Merge { path=" + this.path + ", source=" + this.source + ", children=" + this.children + " }";
    }
}
