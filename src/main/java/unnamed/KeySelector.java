package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Evaluates a sort key's expression on documents. A field expression gives the document's field
 * (its name for "__name__"), or missing when the document has no such field; an expression of
 * any other kind cannot be evaluated on a single document and gives an error.
 */
public final class KeySelector {
    public final Expression expression;

    public KeySelector(Expression expression) {
        this.expression = expression;
    }

    /** The evaluation as run within context's chain: a function from a {@link SortRow} to a {@link MatchResult}. */
    public Function1<Object, Object> forContext(EmptyJournalSupplier context) {
        return row -> evaluate((SortRow) row);
    }

    private MatchResult evaluate(SortRow row) {
        if (!(expression instanceof NameExpression)) {
            return MatchResult.error();
        }
        String field = ((NameExpression) expression).name;
        if (field.equals(NameExpression.instance.name)) {
            return MatchResult.of(new NumberValue(row.name));
        }
        return MatchResult.of(row.fields.getField(field));
    }
}
