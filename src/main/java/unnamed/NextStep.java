package unnamed;

/**
 * What a poller does after one round: keep polling, stop, or give up after too many failures.
 */
public enum NextStep {
    CONTINUE,
    STOP,
    GIVE_UP
}
