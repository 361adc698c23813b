package unnamed;

/** Visits the children of a value node, one call per child. */
public abstract class MapOperator {
    public abstract void apply(OperatorContext context, ValueState state);
}
