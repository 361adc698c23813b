package unnamed;

/** Where events go: the backend's name, its extras, and the priority events are sent with. */
public final class EventContext {
    public final String backendName;
    public final byte[] extras;
    public final Origin priority;

    public EventContext(String backendName, byte[] extras, Origin priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /** The same destination with the event's priority. */
    public EventContext resolve(Origin origin) {
        return new EventContext(this.backendName, this.extras, origin);
    }

    @Override
    public String toString() {
        return "EventContext(" + this.backendName + ", " + this.priority + ")";
    }
}
