package unnamed;

/**
 * Links a component to the session once the session component becomes available: session is null
 * until then, and listener is what gets subscribed to it.
 */
public final class ConnectionHolder {
    public AppSession session;
    public final SessionListener listener;

    public ConnectionHolder(SessionListener listener) {
        this.listener = listener;
    }
}
