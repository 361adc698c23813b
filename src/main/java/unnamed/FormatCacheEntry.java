package unnamed;

import java.util.Set;

/** The formats a renderer announced (null when unknown) and when they were read. */
public final class FormatCacheEntry {
    public final long timestamp;
    public final Set<String> formats;

    public FormatCacheEntry(long timestamp, Set<String> formats) {
        this.timestamp = timestamp;
        this.formats = formats;
    }
}
