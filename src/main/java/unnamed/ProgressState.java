package unnamed;

/** How far a closed call's request got: processed by the server, refused, or dropped. */
public enum ProgressState {
    PROCESSED,
    REFUSED,
    DROPPED
}
