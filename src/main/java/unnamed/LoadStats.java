package unnamed;

import java.util.LinkedList;

/**
 * Timings of one ad load, in elapsed-realtime milliseconds (-1 while not reached): its start, its
 * first successful load, its impression, and each request attempt. Changes are reported to the
 * configuration it belongs to.
 */
public final class LoadStats {
    public final Object lock = new Object();
    public final ElapsedClock clock;
    public final StatsConfig config;
    public final LinkedList attempts = new LinkedList();
    public long attemptCount;
    public long loadStartTime = -1L;
    public long firstLoadTime = -1L;
    public long impressionTime = -1L;

    public LoadStats(ElapsedClock clock, StatsConfig config) {
        this.clock = clock;
        this.config = config;
    }
}
