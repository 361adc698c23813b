package unnamed;

/**
 * A box that carries only its four-character type; {@link BoxIterator} uses one ("eof ") to mark
 * that no box is left.
 */
public final class MarkerBox implements Box {
    public final String type;
    public final int kind;

    public MarkerBox(String type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "MarkerBox[type=" + this.type + "]";
    }
}
