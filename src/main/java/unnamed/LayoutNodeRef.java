package unnamed;

/** A node of the layout tree: its depth below the root and the owner it is attached to. */
public class LayoutNodeRef {
    public Object owner;
    public int depth;
    /** The node's layout state: the alignment lines its parent asked it for. */
    public final NodeLayoutState layoutDelegate = new NodeLayoutState();
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public MeasurePassState measurePassState;
    /** The node's children in placing order. */
    public ChildNodeVector children = new ChildNodeVector(new Object[0], 0);
    /** The coordinator whose lookahead measure the node waits for, once it exists. */
    public final NodeSlot lookaheadHolder = new NodeSlot();
    public boolean measurePending;
    public boolean layoutPending;

    public ChildNodeVector getChildren() {
        return children;
    }

    /** The children as a list view. */
    public Object getSnapshot() {
        return new ChildListView(children);
    }

    /** The order the node was placed in among its siblings in this pass. */
    public int getDepth() {
        return measurePassState.delegate.placeOrder;
    }

    public void invalidateMeasure() {
        measurePending = true;
    }

    public void invalidateLayout() {
        layoutPending = true;
    }

    public boolean isAttached() {
        return this.owner != null;
    }
}
