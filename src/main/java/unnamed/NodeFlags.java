package unnamed;

/** Flags of a node's measure pass; isAttached is set while its alignment lines take part in the parent's layout. */
public final class NodeFlags {
    public boolean isAttached;
}
