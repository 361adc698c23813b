package unnamed;

/**
 * The lifecycle of a watch/write stream: Initial until started, Starting while the connection is
 * made, Open once the server accepted it, Healthy after it stayed open through a health check,
 * Error after a failure and Backoff while a restart waits.
 */
public enum FirestoreStreamState {
    Initial,
    Starting,
    Open,
    Healthy,
    Error,
    Backoff
}
