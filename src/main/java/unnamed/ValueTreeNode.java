package unnamed;

/**
 * A tree node that holds an entry: key, value and the two subtrees. Its color decides how the
 * tree rebalances; a changed entry or subtree is made as a copy through {@link #copyWith}.
 */
public abstract class ValueTreeNode implements TreeNode {
    public final Object key;
    public final Object value;
    public TreeNode left;
    public final TreeNode right;

    public ValueTreeNode(Object key, Object value, TreeNode left, TreeNode right) {
        this.key = key;
        this.value = value;
        this.left = left;
        this.right = right;
    }

    public abstract boolean isRed();

    /** The node's color as a number. */
    public abstract int color();

    /** Sets the left subtree while the tree is still being built. */
    public abstract void setLeft(ValueTreeNode left);

    /** A node like this one with the given parts changed; a null part keeps this node's. */
    public abstract ValueTreeNode copyWith(Object key, Object value, TreeNode left, TreeNode right);
}
