package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The stage that orders documents by its keys, in turn. {@link #defaultFilter} orders by the
 * document name, ascending.
 */
public final class SortFilter extends Filter {
    public static final SortFilter defaultFilter = new SortFilter(
            new SortKey[]{new SortKey(NameExpression.instance, SortOrder.ASCENDING)},
            Collections.<String, Object>emptyMap());

    public final SortKey[] keys;
    public final Map<String, Object> options;

    public SortFilter(SortKey[] keys, Map<String, Object> options) {
        super("sort");
        this.keys = keys;
        this.options = options;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SortFilter)) {
            return false;
        }
        SortFilter filter = (SortFilter) other;
        return Arrays.equals(filter.keys, this.keys) && filter.options.equals(this.options);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.keys) * 31 + this.options.hashCode();
    }

    @Override
    public List<Object> args() {
        return Arrays.<Object>asList((Object[]) this.keys);
    }

    /**
     * Orders the documents key by key; documents equal on every key keep their order. A missing
     * value sorts before any other, numbers by value, and other values of one type by their own
     * order.
     */
    @Override
    public List apply(EmptyJournalSupplier context, List items) {
        ArrayList sorted = new ArrayList(items);
        Collections.sort(sorted, (first, second) -> {
            for (SortKey key : this.keys) {
                int order = compareValues(valueOf(key.expression, first), valueOf(key.expression, second));
                if (order != 0) {
                    return key.order == SortOrder.ASCENDING ? order : -order;
                }
            }
            return 0;
        });
        return sorted;
    }

    /** A field of a Document: "__name__" is its key, other names read its data. */
    private static Object valueOf(Expression expression, Object item) {
        if (!(expression instanceof NameExpression) || !(item instanceof Document)) {
            return null;
        }
        Document document = (Document) item;
        String name = ((NameExpression) expression).name;
        if (name.equals("__name__")) {
            return document.key;
        }
        return document.data == null ? null : document.data.get(name);
    }

    @SuppressWarnings("unchecked")
    private static int compareValues(Object first, Object second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        if (first instanceof Number && second instanceof Number) {
            return Double.compare(((Number) first).doubleValue(), ((Number) second).doubleValue());
        }
        if (first instanceof Comparable && first.getClass() == second.getClass()) {
            return ((Comparable<Object>) first).compareTo(second);
        }
        int byType = first.getClass().getName().compareTo(second.getClass().getName());
        return byType != 0 ? byType : first.toString().compareTo(second.toString());
    }
}
