package unnamed;

import java.util.LinkedHashMap;

/**
 * Decode memory reserved by key. entries maps a key to its DecodeAllocation, in insertion order
 * (or access order when accessOrder is set). Callers lock the ledger itself around any change.
 */
public final class MemoryLedger {
    public final LinkedHashMap entries;

    public MemoryLedger(int initialCapacity, boolean accessOrder) {
        this.entries = new LinkedHashMap(initialCapacity, 0.75f, accessOrder);
    }

    /** Bytes held by every reservation, in use or not. */
    public synchronized long totalBytes() {
        long total = 0L;
        for (Object entry : this.entries.values()) {
            total += ((DecodeAllocation) entry).bytes;
        }
        return total;
    }
}
