package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adds replayed log events up into dropped counts per source and reason. A count is weighted by
 * multiplier; replace drops what an earlier pass counted for that source and reason.
 */
public final class DroppedEventCounter {
    public final Map<String, Long> dropped = new LinkedHashMap<>();

    public void process(LogEvent event, int multiplier, boolean replace) {
        String key = event.logSource + "/" + event.reason;
        long before = replace || !this.dropped.containsKey(key) ? 0L : this.dropped.get(key);
        this.dropped.put(key, before + event.count * multiplier);
    }
}
