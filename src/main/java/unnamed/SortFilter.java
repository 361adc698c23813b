package unnamed;

import java.util.Arrays;
import java.util.Collections;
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
}
