/*
 * Sort comparator that ranks rows by evaluating each SortKey's expression through a KeySelector
 * bound to the shared context, moving to later keys only on ties.
 */
package unnamed;

import java.util.Comparator;

// Compares rows key by key in the given order; a missing or failed key counts as ValueUtils.MISSING.
public final class MultiKeyComparator implements Comparator {
    public final SortKey[] specs;
    public final EmptyJournalSupplier context;

    @Override
    public final int compare(final Object first, final Object second) {
        final SortRow left = (SortRow) first;
        final SortRow right = (SortRow) second;

        for (final SortKey spec : this.specs) {
            // A new KeySelector is built for every key on every comparison; nothing is cached
            // between calls.
            final KeySelector keyFn = new KeySelector(spec.expression);
            final EmptyJournalSupplier ctx = this.context;
            final MatchResult leftKey = (MatchResult) keyFn.forContext(ctx).invoke(left);
            final MatchResult rightKey = (MatchResult) keyFn.forContext(ctx).invoke(right);

            // A missing and an error result are both replaced by ValueUtils.MISSING, so the two
            // cases are not told apart when ordering.
            final NumberValue l = (leftKey.isMissing() || leftKey.isError())
                ? ValueUtils.MISSING
                : leftKey.getValue();
            final NumberValue r = (rightKey.isMissing() || rightKey.isError())
                ? ValueUtils.MISSING
                : rightKey.getValue();
            final int order = ValueUtils.compare(l, r);
            if (order != 0) {
                // Any order other than ASCENDING reverses the result; for example, a raw result of
                // 1 becomes -1.
                return spec.order == SortOrder.ASCENDING
                    ? order
                    : -order;
            }
        }
        return 0;
    }

    public MultiKeyComparator(final SortKey[] specs, final EmptyJournalSupplier context) {
        this.specs = specs;
        this.context = context;
    }
}
