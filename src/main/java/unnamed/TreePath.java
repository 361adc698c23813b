package unnamed;

import java.util.Arrays;

/** A path in the synced data tree, from the root down: the keys of a ValueKey, with the walks the sync tree needs. */
public final class TreePath {
    public static final TreePath EMPTY = new TreePath(ValueKey.EMPTY);

    public final ValueKey key;

    public TreePath(ValueKey key) {
        this.key = key;
    }

    public boolean isEmpty() {
        return this.key.isEmpty();
    }

    public int size() {
        return this.key.end - this.key.start;
    }

    public OperatorContext get(int index) {
        return this.key.pieces[this.key.start + index];
    }

    /** The first key, null for the root. */
    public OperatorContext front() {
        return this.key.getFront();
    }

    public TreePath popFront() {
        return new TreePath(this.key.popFront());
    }

    /** The path one key further down; a null key leaves the path as it is. */
    public TreePath child(OperatorContext child) {
        if (child == null) {
            return this;
        }
        OperatorContext[] pieces = new OperatorContext[size() + 1];
        for (int i = 0; i < size(); i++) {
            pieces[i] = get(i);
        }
        pieces[size()] = child;
        return new TreePath(new ValueKey(pieces));
    }

    /** Whether other is this path or lies below it. */
    public boolean contains(TreePath other) {
        if (other.size() < size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            if (!get(i).equals(other.get(i))) {
                return false;
            }
        }
        return true;
    }

    /** The part of to below from; to must be from or lie below it. */
    public static TreePath relative(TreePath from, TreePath to) {
        if (!from.contains(to)) {
            throw new IllegalArgumentException("INTERNAL ERROR: " + to + " is not contained in " + from);
        }
        TreePath rest = to;
        for (int i = 0; i < from.size(); i++) {
            rest = rest.popFront();
        }
        return rest;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TreePath)) {
            return false;
        }
        TreePath path = (TreePath) other;
        return size() == path.size() && contains(path);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(Arrays.copyOfRange(this.key.pieces, this.key.start, this.key.end));
    }

    @Override
    public String toString() {
        return this.key.toString();
    }
}
