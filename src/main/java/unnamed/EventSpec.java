package unnamed;

/** Which event to send: its name as JS knows it and the tag it is sent for. */
public final class EventSpec {
    public final String eventName;
    public final int viewTag;

    public EventSpec(String eventName, int viewTag) {
        this.eventName = eventName;
        this.viewTag = viewTag;
    }
}
