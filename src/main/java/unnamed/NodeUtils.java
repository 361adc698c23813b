package unnamed;

/** Helpers of layout nodes. */
public final class NodeUtils {
    private NodeUtils() {
    }

    /** The owner node is attached to; fails when it is not attached. */
    public static Object getOwner(LayoutNodeRef node) {
        Object owner = node.owner;
        if (owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return owner;
    }
}
