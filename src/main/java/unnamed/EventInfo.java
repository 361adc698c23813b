package unnamed;

/** Where a named ad event came from; a listener gets it along with the event's name and value. */
public final class EventInfo {
}
