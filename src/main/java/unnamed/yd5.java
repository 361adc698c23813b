package unnamed;

/** The owner of a database's local sync tree (t). */
public final class yd5 {
    public final LocalSyncTree t;

    public yd5(LocalSyncTree t) {
        this.t = t;
    }
}
