package unnamed;

/** A session being set up: its connection and whether it is ready for requests. */
public final class SessionSetup {
    public final SessionConnector session;
    public volatile boolean ready;

    public SessionSetup(SessionConnector session) {
        this.session = session;
    }
}
