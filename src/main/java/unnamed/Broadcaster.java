package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Sends its current value to each registered consumer on that consumer's executor. */
public final class Broadcaster {
    public final Map<ValueConsumer, java.util.concurrent.Executor> listeners = new LinkedHashMap<>();
    public volatile ObservedValue value;

    public Broadcaster(ObservedValue value) {
        this.value = value;
    }
}
