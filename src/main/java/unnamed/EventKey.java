package unnamed;

/** Names the event that a {@link ListenerRegistration} listens for. */
public final class EventKey {
}
