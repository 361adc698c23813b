package unnamed;

import java.util.Iterator;

/** A target that events and log records are handed to. */
public interface EventTarget {
    /** Takes the one value of a single key. */
    void write(FieldKey key, Object value, EventPayload payload);

    /** Takes all values of a repeated key in one call, in their order. */
    void writeAll(FieldKey key, Iterator values, EventPayload payload);
}
