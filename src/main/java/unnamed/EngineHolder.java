package unnamed;

/**
 * Guards the ads JavaScript engine: lock serializes changes, state is 1 once a new engine failed
 * and may be destroyed, and reporter (a TraceReporter, or null) receives load traces.
 */
public final class EngineHolder {
    public final Object lock = new Object();
    public int state;
    public Object reporter;
}
