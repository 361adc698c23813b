package unnamed;

/** An ads graph module that provides one boolean; kind says which of the merged modules it is. */
public final class FlagModule {
    public final int kind;
    public final boolean value;

    public FlagModule(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }
}
