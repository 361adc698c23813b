/*
 * Holds one event's name, id, payload, wall-clock and uptime timestamps, attributes and product
 * id, all fixed at construction.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** An event ready to be stored and sent. */
public final class BuiltEvent {
    public final String eventName;
    public final Integer id;
    public final BytesPayload payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> attributes;
    public final Integer productId;

    public BuiltEvent(String eventName, Integer id, BytesPayload payload, long eventMillis, long uptimeMillis,
            Map<String, String> attributes, Integer productId) {
        this.eventName = eventName;
        this.id = id;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        // The attributes are wrapped read-only, so they cannot be changed through this event;
        // changes to the passed map still show, and a null map throws.
        this.attributes = Collections.unmodifiableMap(attributes);
        this.productId = productId;
    }
}
