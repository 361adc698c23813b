package unnamed;

/** Gives server operations the data that is already at the location. */
public final class lub {
    public final p97 node;

    public lub(p97 node) {
        this.node = node;
    }
}
