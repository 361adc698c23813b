package unnamed;

/** A node's reference to one of its parts, set once the part exists. */
public final class NodeSlot {
    public Object value;
}
