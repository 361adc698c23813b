package unnamed;

/**
 * A change to the value tree at a path, made by a source. type is 1 for an overwrite and 2 for a
 * merge of several children.
 */
public abstract class Operation {
    public final int type;
    public final OperationSource source;
    public final ValueKey path;

    protected Operation(int type, OperationSource source, ValueKey path) {
        this.type = type;
        this.source = source;
        this.path = path;
    }

    /** The part of this change that falls under the child, relative to it; null when none does. */
    public abstract Operation operationForChild(OperatorContext childKey);
}
