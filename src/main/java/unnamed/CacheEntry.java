package unnamed;

import java.util.HashSet;

/**
 * One cached result: when it was stored, its text, and the marks set on it since.
 */
public final class CacheEntry {
    public final Long timestamp;
    public final String payload;
    public final HashSet marks;

    public CacheEntry(Long timestamp, String payload, HashSet marks) {
        this.timestamp = timestamp;
        this.payload = payload;
        this.marks = marks;
    }
}
