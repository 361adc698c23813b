package unnamed;

/** Ties an owner to the kind of context it stands for. */
public final class Context2 {
    public final Object owner;
    public final int kind;

    public Context2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
