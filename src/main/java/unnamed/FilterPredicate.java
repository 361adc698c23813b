/*
 * Predicate chosen by kind: kind 0 keeps non-null values, any other kind rejects everything.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public static final FilterPredicate NON_NULL = new FilterPredicate(0);
    public static final FilterPredicate ALWAYS_FALSE = new FilterPredicate(1);
    public final int kind;

    public FilterPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return Objects.nonNull(obj);
            // The cast and getClass call make a null or non-FilterTarget argument throw before
            // false is returned.
            default:
                ((FilterTarget) obj).getClass();
                return false;
        }
    }
}
