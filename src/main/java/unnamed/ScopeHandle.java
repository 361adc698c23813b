package unnamed;

/** The scope a suspended SuspendingTask keeps while it waits; only held, no member is called on it. */
public interface ScopeHandle {
}
