/*
 * Describes how a query picks data by an optional child to order on and an optional limit. filter
 * applies both to a tree of values: when the limit is below the child count it sorts the children
 * and keeps the first limit of them. Equality, hashing and toString read the same two fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * How a query picks its data: ordered by a child's value (null: by key) and limited to the first
 * limit children (null: all of them).
 */
public final class QueryParams {
    public static final QueryParams DEFAULT = new QueryParams(null, null);

    public final String orderByChild;
    public final Integer limit;

    public QueryParams(String orderByChild, Integer limit) {
        this.orderByChild = orderByChild;
        this.limit = limit;
    }

    public boolean loadsAllData() {
        return this.limit == null;
    }

    public boolean isDefault() {
        return this.orderByChild == null && this.limit == null;
    }

    /** The part of data this query shows. */
    public ValueState filter(ValueState data) {
        // Leaves, and nodes with no more children than the limit, are returned as they are, with
        // no sorting.
        if (this.limit == null || data.isLeaf() || data.children.size() <= this.limit) {
            return data;
        }
        ArrayList<Map.Entry<String, ValueState>> entries = new ArrayList<>(data.children.entrySet());
        // Ties on the order value fall back to the key, so the order is total. For example, limit
        // 2 with no order child over keys c, a, b keeps a and b.
        entries.sort((a, b) -> {
            int byValue = compareValues(orderValue(a.getValue()), orderValue(b.getValue()));
            return byValue != 0 ? byValue : a.getKey().compareTo(b.getKey());
        });
        // The result is rebuilt from empty; a limit of 0 over a node with children gives an empty
        // result.
        ValueState result = EmptyNodes.EMPTY;
        for (int i = 0; i < this.limit; i++) {
            Map.Entry<String, ValueState> entry = entries.get(i);
            result = result.withValue(new ValueKey(new OperatorContext(entry.getKey())), entry.getValue());
        }
        return result;
    }

    private Object orderValue(ValueState child) {
        if (this.orderByChild == null) {
            return null;
        }
        return child.child(new OperatorContext(this.orderByChild)).value;
    }

    /** Missing values first, then numbers, then the rest by their text. */
    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        // Null sorts before any value, and two nulls are equal, so children missing the order
        // child come first.
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        // A number against a non-number puts the number first whatever its value.
        if (a instanceof Number || b instanceof Number) {
            return a instanceof Number ? -1 : 1;
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QueryParams)) {
            return false;
        }
        QueryParams params = (QueryParams) other;
        return Objects.equals(this.orderByChild, params.orderByChild) && Objects.equals(this.limit, params.limit);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.orderByChild, this.limit);
    }

    @Override
    public String toString() {
        // Default params print as {} so a default query reads as its path alone in QuerySpec's
        // toString.
        return isDefault() ? "{}" : "{orderBy=" + this.orderByChild + ", limit=" + this.limit + "}";
    }
}
