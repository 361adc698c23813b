/*
 * Tree node that reports a fixed color and is never red. It computes its subtree size once and
 * caches it, with -1 marking a size not yet computed. Once the size has been read, setLeft reaches
 * Errors.fail instead of changing the left child.
 */
package unnamed;

public final class SizedTreeNode extends ValueTreeNode {
    public int cachedSize;

    @Override
    public final boolean isRed() {
        return false;
    }

    @Override
    public final int color() {
        return 2;
    }

    @Override
    public final void setLeft(ValueTreeNode left) {
        if (this.cachedSize == -1) {
            this.left = left;
            return;
        }
        Errors.fail("Can't set left after using size");
    }

    public SizedTreeNode(Object arg1, Object arg2, TreeNode arg3, TreeNode arg4) {
        super(arg1, arg2, arg3, arg4);
        this.cachedSize = -1;
    }

    @Override
    public final ValueTreeNode copyWith(Object key, Object value, TreeNode left, TreeNode right) {
        Object newKey = key == null ? this.key : key;
        Object newValue = value == null ? this.value : value;
        // Each null argument keeps this node's current key, value or child; the new node starts
        // with no cached size.
        return new SizedTreeNode(newKey, newValue, left == null ? this.left : left, right == null ? this.right : right);
    }

    @Override
    public final int size() {
        if(this.cachedSize == -1) {
            // The size is both child sizes plus one for this node, e.g. 3 on the left and 4 on the
            // right give 8.
            this.cachedSize = this.left.size() + 1 + this.right.size();
        }

        return this.cachedSize;
    }
}
