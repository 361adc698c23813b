package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A stage that keeps at most count documents; a default sort goes before it.
 */
public final class NoopFilter extends Filter {
    public final int count;

    public NoopFilter(int count) {
        super("limit");
        this.count = count;
    }

    @Override
    public List<Object> args() {
        return Collections.<Object>singletonList(this.count);
    }

    /** Keeps the first count documents; a negative count keeps none. */
    @Override
    public List apply(EmptyJournalSupplier context, List items) {
        int keep = Math.max(0, Math.min(this.count, items.size()));
        return new ArrayList(items.subList(0, keep));
    }
}
