package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The placing side of a node's measure pass: the order the node was placed in among its siblings
 * (placeOrder, and lastDepth, the order of the pass before; Integer.MAX_VALUE while not placed in
 * this pass), how its parent uses its size (layoutState), where it is placed (offset, zIndex and
 * placeBlock, the layer block or null) and the measure result its children are placed with.
 */
public final class LayoutDelegate {
    public MeasurePassState measurePassState;
    public int lastDepth = Integer.MAX_VALUE;
    public int placeOrder = Integer.MAX_VALUE;
    public boolean needsRemeasure;
    public boolean isPlaced;
    public LayoutState layoutState = LayoutState.NotUsed;
    public NodeFlags nodeFlags = new NodeFlags();
    public MeasureResult childPlacement;
    public Function1 placeBlock;
    public long offset;
    public float zIndex;
    public LayoutOwner layoutOwner;

    /** The owner of the tree the node is in; fails when the node is not attached. */
    public LayoutOwner getOwner() {
        LayoutOwner owner = layoutOwner;
        if (owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return owner;
    }

    /** The node was not placed in the last pass: it counts as not placed until it is placed again. */
    public void resetPlacement() {
        isPlaced = false;
    }
}
