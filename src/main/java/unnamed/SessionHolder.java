package unnamed;

/**
 * Holds a reference to the current session.
 */
public final class SessionHolder {

    public Session session;
}
