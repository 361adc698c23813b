package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Records, per item key, how many bytes its sink held when the item was written. */
public final class ComponentWriter {
    public final Map<String, Long> written = new LinkedHashMap<>();

    public synchronized void write(EncodedItem item, ResourceSink sink) {
        written.put(item.key, sink.written);
    }
}
