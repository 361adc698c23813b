package unnamed;

/**
 * Holds the root of a host's semantics tree.
 */
public final class SemanticsOwner {
    private final SemanticsNode rootNode;

    public SemanticsOwner(SemanticsNode rootNode) {
        this.rootNode = rootNode;
    }

    public SemanticsNode getRootNode() {
        return rootNode;
    }
}
