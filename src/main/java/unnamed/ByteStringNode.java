package unnamed;

/**
 * An immutable string of bytes, either a leaf that holds its bytes or a rope joined from two
 * shorter strings.
 */
public abstract class ByteStringNode {
    /** The number of bytes. */
    public abstract int size();

    /** Whether the tree under this string is balanced enough to keep as it is; a leaf always is. */
    public boolean isBalanced() {
        return true;
    }

    /** The depth of the tree under this string: 0 for a leaf. */
    public int treeDepth() {
        return 0;
    }
}
