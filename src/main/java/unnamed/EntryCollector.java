package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Gathers the loaded entries of a viewport that lie at or below a scroll offset. */
public final class EntryCollector {
    private EntryCollector() {
    }

    /**
     * Entries of viewport from the one at offset on, keeping those filter accepts (all when it is
     * null), at most limit of them (no bound when it is null).
     */
    public static List<PageEntry> collect(ViewportState viewport, Function1<PageEntry, Boolean> filter, int offset, Integer limit) {
        List<PageEntry> result = new ArrayList<>();
        int first = viewport.itemSize <= 0 ? 0 : Math.max(0, offset / viewport.itemSize);
        for (int i = first; i < viewport.entries.size(); i++) {
            if (limit != null && result.size() >= limit) {
                break;
            }
            PageEntry entry = viewport.entries.get(i);
            if (filter == null || filter.invoke(entry)) {
                result.add(entry);
            }
        }
        return result;
    }
}
