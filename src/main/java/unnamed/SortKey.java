package unnamed;

/**
 * One key of a sort: the expression whose value is compared, and the direction.
 */
public final class SortKey {
    public final Expression expression;
    public final SortOrder order;

    public SortKey(Expression expression, SortOrder order) {
        this.expression = expression;
        this.order = order;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SortKey)) {
            return false;
        }
        SortKey key = (SortKey) other;
        return key.expression.equals(this.expression) && key.order == this.order;
    }

    @Override
    public int hashCode() {
        return this.expression.hashCode() * 31 + this.order.hashCode();
    }
}
