package unnamed;

/** Holds a session connection and whether the session is ready for requests. */
public final class SessionHost {
    public final SessionConnector session;
    public volatile boolean ready;

    public SessionHost(SessionConnector session) {
        this.session = session;
    }
}
