package unnamed;

/**
 * A function object shared by several callers; kind tells which of them it serves.
 */
public final class IndexedFunction {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }
}
