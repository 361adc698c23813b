package unnamed;

/** A copy builder over one function node; kind tells which node type made it (15: a node that copies to itself). */
public final class NodeCopyBuilder implements CopyBuilder {
    public final BaseNode node;
    public final int kind;

    public NodeCopyBuilder(BaseNode node, int kind) {
        this.node = node;
        this.kind = kind;
    }
}
