package unnamed;

import java.util.HashMap;

/**
 * Builds a BuiltEvent field by field. sessionId and userId hold the wall-clock and uptime
 * readings, in milliseconds, taken when the event was sent. kind 0 is the only kind.
 */
public final class EventBuilder {
    public final int kind;
    public HashMap<String, String> attributes;
    public long sessionId;
    public long userId;
    public String eventName;
    public BytesPayload payload;
    public Integer id;
    public Integer metadata;

    public EventBuilder(int kind) {
        this.kind = kind;
    }

    /** The event; IllegalStateException names the required fields still missing. */
    public BuiltEvent build() {
        StringBuilder missing = new StringBuilder();
        if (this.eventName == null) {
            missing.append(" eventName");
        }
        if (this.payload == null) {
            missing.append(" payload");
        }
        if (this.attributes == null) {
            missing.append(" attributes");
        }
        if (missing.length() > 0) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new BuiltEvent(this.eventName, this.id, this.payload, this.sessionId, this.userId, this.attributes, this.metadata);
    }
}
