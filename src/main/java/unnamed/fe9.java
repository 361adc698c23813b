package unnamed;

/** Holds the node a transaction handler edits; kind tells which step made the holder. */
public final class fe9 {
    public p97 node;
    public final int kind;

    public fe9(p97 node, int kind) {
        this.node = node;
        this.kind = kind;
    }
}
