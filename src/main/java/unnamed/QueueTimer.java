package unnamed;

/**
 * Names the delayed tasks a WorkQueue holds, so a pending one can be found and run early or
 * dropped.
 */
public enum QueueTimer {
    HEALTH_CHECK_TIMEOUT
}
