package unnamed;

/** The states an effect coordinator passes through on its way out. */
public enum CoordinatorState {
    /** Closed: no more work runs. */
    ShutDown,
    /** Its runner job is being cancelled; pending work has been dropped. */
    ShuttingDown
}
