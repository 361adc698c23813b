package unnamed;

/** An event to send: its priority, its payload before encoding, its code and optional product data. */
public final class TransportEvent {
    public final Origin origin;
    public final Object data;
    public final Integer id;
    public final Metadata metadata;

    public TransportEvent(Origin origin, Object data, Integer id, Metadata metadata) {
        this.origin = origin;
        this.data = data;
        this.id = id;
        this.metadata = metadata;
    }
}
