package unnamed;

/** Observes the reads of state made by scopes; currentMap is guarded by lock. */
public final class StateObserver {
    public final Object lock = new Object();
    public ScopeReadMap currentMap;

    public StateObserver(ScopeReadMap currentMap) {
        this.currentMap = currentMap;
    }
}
