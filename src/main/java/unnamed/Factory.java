package unnamed;

/** A factory module of an ads graph; kind says which of the merged factories it is. */
public final class Factory {
    public final int kind;

    public Factory(int kind) {
        this.kind = kind;
    }
}
