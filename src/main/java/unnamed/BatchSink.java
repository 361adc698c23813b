package unnamed;

import java.util.List;

/** Where the engine's upload batches go. */
public interface BatchSink {
    void send(List<QueuedEvent> batch);
}
