package unnamed;

/** A node of the layout tree: its depth below the root and the owner it is attached to. */
public class LayoutNodeRef {
    public Object owner;
    public int depth;

    public boolean isAttached() {
        return this.owner != null;
    }
}
