package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A stage that skips the first count documents; a default sort goes before it.
 */
public final class MarkerFilter extends Filter {
    public final int count;

    public MarkerFilter(int count) {
        super("offset");
        this.count = count;
    }

    @Override
    public List<Object> args() {
        return Collections.<Object>singletonList(this.count);
    }

    /** Drops the first count documents; a negative count drops none. */
    @Override
    public List apply(EmptyJournalSupplier context, List items) {
        int skip = Math.max(0, Math.min(this.count, items.size()));
        return new ArrayList(items.subList(skip, items.size()));
    }
}
