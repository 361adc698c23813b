package unnamed;

/**
 * The measure pass of a node: the node (rootNode), its pass delegate, its placeable, the alignment
 * lines its parent asked for, the depth counter of the pass and whether a remeasure is forced.
 */
public final class MeasurePassState {
    public int depth;
    public final LayoutNodeRef rootNode;
    public final LayoutDelegate delegate;
    public boolean forceRemeasure;
    public AlignmentRequest alignmentRequest;
    public final PlaceableScope placeable;

    public MeasurePassState(LayoutNodeRef rootNode, LayoutDelegate delegate, PlaceableScope placeable) {
        this.rootNode = rootNode;
        this.delegate = delegate;
        this.placeable = placeable;
    }

    public PlaceableScope getPlaceable() {
        return placeable;
    }
}
