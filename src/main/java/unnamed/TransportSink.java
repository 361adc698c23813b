package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Queues transport entries per key: send queues one entry and tells its callback; sendBatch takes
 * every entry queued under the key at once and hands the batch to its callback as one event.
 */
public final class TransportSink {
    /** How many entries wait under each key. */
    public final Map<String, Integer> pending = new HashMap<>();
    /** The batches handed on, with how many entries each took. */
    public final List<Integer> batchSizes = new ArrayList<>();

    public void send(String key, SendCallback callback) {
        synchronized (this) {
            Integer count = pending.get(key);
            pending.put(key, count == null ? 1 : count + 1);
        }
        // Told outside the lock, so the callback may send again.
        callback.onSent(key);
    }

    public void sendBatch(String key, Callback2 callback) {
        synchronized (this) {
            Integer count = pending.remove(key);
            batchSizes.add(count == null ? 0 : count);
        }
        callback.onEvent(new Event());
    }
}
