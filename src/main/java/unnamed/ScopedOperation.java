package unnamed;

import java.util.List;

/**
 * A named operation over document values, bound to a scope. It is evaluated against an input and
 * gives its values as a list; a copy of it can be bound to another scope.
 */
public abstract class ScopedOperation {
    public final String name;
    public final OperationScope scope;

    protected ScopedOperation(String name, OperationScope scope) {
        this.name = name;
        this.scope = scope;
    }

    /** The values this operation gives for the input. */
    public abstract List execute(SelectionInput input);

    /** A readable form of this operation. */
    public abstract String describe();

    /** The same operation bound to scope. */
    public abstract ScopedOperation copyWithScope(OperationScope scope);
}
