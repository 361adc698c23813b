package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The metadata of a log record: values under keys, in the order they were added. */
public final class LogMetadata {
    public static final LogMetadata EMPTY = new LogMetadata(Collections.<MetadataKey, Object>emptyMap());

    public final Map<MetadataKey, Object> values;

    public LogMetadata(Map<MetadataKey, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** The value under key, or null when the record has none. */
    public Object findValue(MetadataKey key) {
        return values.get(key);
    }
}
