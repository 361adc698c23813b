package unnamed;

/** Listener of a database session's events; the sync tree keeps it for the session. */
public interface SessionEventListener {
}
