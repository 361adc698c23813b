/*
 * An operation that replaces the value at its path with a snapshot, and splits itself into the
 * operation each child receives.
 */
package unnamed;

/** Sets the value at a path, replacing what was there. */
public final class OverwriteNode extends Operation {
    public final ValueState snapshot;

    public OverwriteNode(OperationSource source, ValueKey path, ValueState snapshot) {
        super(1, source, path);
        this.snapshot = snapshot;
    }

    @Override
    public Operation operationForChild(OperatorContext childKey) {
        // An empty path means the overwrite targets this node, so each child is overwritten with
        // that child's part of the snapshot. Otherwise the first path segment is consumed: for
        // path /a/b, child a gets path /b and the whole snapshot.
        if (this.path.isEmpty()) {
            return new OverwriteNode(this.source, ValueKey.EMPTY, this.snapshot.child(childKey));
        }
        return new OverwriteNode(this.source, this.path.popFront(), this.snapshot);
    }

    @Override
    public String toString() {
        return "Overwrite { path=" + this.path + ", source=" + this.source + ", snapshot=" + this.snapshot + " }";
    }
}
