package unnamed;

/** Where a task handed to an execution sequencer stands. */
public enum ve3 {
    NOT_RUN,
    CANCELLED
}
