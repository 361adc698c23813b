package unnamed;

/** An immutable copy of the data at a reference. */
public final class o72 {
    public final n92 reference;
    public final b85 node;

    public o72(n92 reference, b85 node) {
        this.reference = reference;
        this.node = node;
    }

    public Object getValue() {
        return this.node.node.value;
    }
}
