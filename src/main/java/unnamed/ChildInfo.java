package unnamed;

/**
 * A child of a composite lifecycle: it tells whether it runs now, and reports its lifecycle to a
 * listener.
 */
public interface ChildInfo extends RunningState {
    /**
     * Starts reporting this child's lifecycle to the listener; running the returned action stops
     * the reports.
     */
    Runnable subscribe(LifecycleListener listener);
}
