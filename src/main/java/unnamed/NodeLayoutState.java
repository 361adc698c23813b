package unnamed;

/** The layout state of a layout node: the alignment lines its parent asked for, if any. */
public final class NodeLayoutState {
    public AlignmentRequest alignmentRequest;
}
