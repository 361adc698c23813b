package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Evidence about how hosts resolve and connect on the current network, keyed by lowercased host
 * name. A report made for another network epoch is dropped, and an entry from another epoch or
 * older than ten minutes is started afresh. Callers may hold the cache's lock to read entries.
 */
public final class DnsEvidenceCache {
    public final Map<String, DnsEvidence> entries = new HashMap<>();
    public long networkEpoch;

    public synchronized long clock() {
        return System.currentTimeMillis();
    }

    /**
     * Drops all evidence and starts a new epoch, so reports still in flight for the old one are
     * ignored.
     */
    public synchronized void reset() {
        this.entries.clear();
        this.networkEpoch++;
    }

    public synchronized void report(String host, long epoch, DnsEvidenceEvent event) {
        if (epoch != this.networkEpoch) {
            return;
        }
        String key = host.toLowerCase(Locale.ROOT);
        if (key.endsWith(".")) {
            key = key.substring(0, key.length() - 1);
        }
        long now = clock();
        DnsEvidence evidence = this.entries.get(key);
        if (evidence == null || evidence.networkEpoch != epoch || now - evidence.atMs > 600_000L) {
            evidence = new DnsEvidence(epoch, now);
            this.entries.put(key, evidence);
        }
        evidence.atMs = now;
        event.applyTo(evidence, now);
    }
}
