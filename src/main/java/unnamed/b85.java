package unnamed;

/** A node as a snapshot carries it. */
public final class b85 {
    public final p97 node;

    private b85(p97 node) {
        this.node = node;
    }

    public static b85 d(p97 node) {
        return new b85(node);
    }
}
