package unnamed;

/** Where a node's parent reads the node's size: in its layout block, or not at all. */
public enum LayoutState {
    InLayoutBlock,
    NotUsed
}
