package unnamed;

public final class IndexedArguments extends IndexedArgumentsBase {
    public IndexedArguments(ExpressionNode expression, ArgumentNode[] args) {
        super(expression, args);
    }
}
