package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The entries a paged list can load next, in order; more tells whether a further page exists. */
public final class EntrySource {
    public final List<PageEntry> entries = new ArrayList<>();
    public boolean more;

    /**
     * The entries after the one with key, or all of them when key is null or unknown.
     */
    public final List<PageEntry> entriesFor(Integer key) {
        if (key != null) {
            for (int i = 0; i < entries.size(); i++) {
                if (key.equals(entries.get(i).key)) {
                    return new ArrayList<>(entries.subList(i + 1, entries.size()));
                }
            }
        }
        return new ArrayList<>(entries);
    }

    public final boolean hasMore() {
        return more;
    }
}
