package unnamed;

/** A function interface's kind and its number of value parameters, as read from its class name. */
public final class KindWithArity {
    public final FunctionKind kind;
    public final int arity;

    public KindWithArity(FunctionKind kind, int arity) {
        this.kind = kind;
        this.arity = arity;
    }

}
