package unnamed;

import java.util.LinkedHashSet;

/**
 * The ad configuration that loads are counted under: its totals, and the loads whose timings
 * changed since they were last taken for upload, in the order they changed.
 */
public final class StatsConfig {
    public final Object lock = new Object();
    public final StatsCounters counters = new StatsCounters();
    public final LinkedHashSet<LoadStats> changed = new LinkedHashSet<>();

    public void report(LoadStats stats) {
        synchronized (this.lock) {
            this.changed.remove(stats);
            this.changed.add(stats);
        }
    }
}
