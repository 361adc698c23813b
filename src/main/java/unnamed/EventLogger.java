package unnamed;

/** Writes one log request under its event type. */
public interface EventLogger {
    void log(RequestEnvelope request, EventType type);
}
