package unnamed;

/** A node of an immutable left-leaning red-black tree; an empty subtree is a node of size 0. */
public interface TreeNode {
    /** How many entries the subtree under this node holds, this node included. */
    int size();
}
