package unnamed;

/** An event for one listener: the data its query shows now. */
public final class DataEvent {
    public final EventListenerSpec listener;
    public final QuerySpec query;
    public final ValueState snapshot;

    public DataEvent(EventListenerSpec listener, QuerySpec query, ValueState snapshot) {
        this.listener = listener;
        this.query = query;
        this.snapshot = snapshot;
    }

    @Override
    public String toString() {
        return "DataEvent{" + this.query + " -> " + this.snapshot + "}";
    }
}
