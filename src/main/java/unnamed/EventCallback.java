package unnamed;

/** Called when the event it was registered for happens; held weakly by {@link ListenerRegistration}. */
public interface EventCallback {
}
