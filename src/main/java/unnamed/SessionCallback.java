package unnamed;

/**
 * Told about the cast sessions that a session manager starts and ends.
 */
public interface SessionCallback {
}
